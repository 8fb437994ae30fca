/*
 * Gives the whole process one channel for announcing content changes: track emits a request, and
 * every current collector of requests receives it.
 */
package tracking

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ContentTracker {
    /**
     * The flow has no replay and no buffer. An emit with no collector is dropped, and an emit with
     * collectors suspends until each one takes the request.
     */
    private val mutableRequests = MutableSharedFlow<ContentRequests.ContentRequest>()

    // The app's content screens collect this to learn which content changed.
    val requests: SharedFlow<ContentRequests.ContentRequest> = mutableRequests.asSharedFlow()

    suspend fun track(request: ContentRequests.ContentRequest) {
        mutableRequests.emit(request)
    }
}
