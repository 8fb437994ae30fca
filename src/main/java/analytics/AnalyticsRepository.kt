/*
 * Declares the analytics calls that report an author being followed or unfollowed.
 */
package analytics

interface AnalyticsRepository {
    fun trackAuthorFollow(authorId: String?)
    fun trackAuthorUnfollow(authorId: String?)
}
