/*
 * UI helpers for authors that choose a single-author or a list dialog, post a follow result
 * through the FragmentManager, update repositories after a follow change and send follow
 * analytics. afterFollow writes to the author and topic repositories at once, waits for both, then
 * starts content tracking in its own IO scope.
 */
package author.ui

import analytics.AnalyticsRepository
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.jaltevio.domain.model.Author
import data.repository.AuthorRepository
import data.repository.TopicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import tracking.ContentRequests
import tracking.ContentTracker

object AuthorUtil{
    fun showAuthorDialog(fragmentManager: FragmentManager, author: Author?, isSubscribed: Boolean) {
        // author must not be null, because the !! throws NullPointerException before any dialog is
        // built.
        AuthorDialogs.newInstance(author!!, isSubscribed)
            .show(fragmentManager, "authorDialog")
    }

    private fun showAuthorsListDialog(fragmentManager: FragmentManager, authors: List<Author>) {
        AuthorsListDialogs.newInstance(authors).show(fragmentManager, "authorsListDialog")
    }

    fun showAuthors(fragmentManager: FragmentManager, authors: List<Author>) {
        // Example: an empty list shows nothing, one author opens the single dialog marked
        // subscribed, and three authors open the list dialog.
        when (authors.size) {
            0 -> return
            1 -> {
                showAuthorDialog(fragmentManager, authors[0], isSubscribed = true)
            }

            else -> showAuthorsListDialog(fragmentManager, authors)
        }
    }

    fun setFollowResult(
        fragmentManager: FragmentManager,
        isFollowing: Boolean,
    ) {
        // A listener registered on this FragmentManager for the request key receives the Boolean
        // under the result key.
        fragmentManager.setFragmentResult(
            "author_request",
            bundleOf("author_result" to isFollowing)
        )
    }

    /** Runs the author-repo and topic-repo updates in parallel, then
     *  notifies the ContentTracker about the author change. */
    suspend fun afterFollow(
        authorRepository: AuthorRepository,
        topicRepository: TopicRepository,
        author: Author,
        follow: Boolean
    ): Job {
        // coroutineScope returns only after both launches finish. If one fails, it cancels the
        // other and rethrows, so tracking never starts. saveAuthor runs before setFollowed.
        coroutineScope {
            listOf(
                launch {
                    authorRepository.saveAuthor(author)
                    authorRepository.setFollowed(author.id, follow)
                },
                launch { topicRepository.followAuthorTopic(author, follow) }
            )
        }.joinAll()

        // This job runs in a new scope rather than as a child of the caller, so cancelling the
        // caller does not cancel tracking.
        return CoroutineScope(Dispatchers.IO).launch {
            ContentTracker.track(ContentRequests.ContentRequest(ContentRequests.ContentType.AUTHOR))
        }
    }

    fun trackFollow(
        analyticsRepository: AnalyticsRepository,
        authorId: String?,
        follow: Boolean
    ) {
        if (follow) {
            analyticsRepository.trackAuthorFollow(authorId)
        } else {
            analyticsRepository.trackAuthorUnfollow(authorId)
        }
    }
}
