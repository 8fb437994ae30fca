/*
 * Defines the request that ContentTracker carries, which names a kind of content; AUTHOR is the
 * only kind.
 */
package tracking

object ContentRequests {
    data class ContentRequest(val type: ContentType)

    enum class ContentType { AUTHOR }
}
