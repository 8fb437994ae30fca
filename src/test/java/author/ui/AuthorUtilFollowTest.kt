/*
 * Checks AuthorUtil's follow helpers against relaxed mocks. afterFollow must save the author, mark
 * it followed, follow its topic and emit an AUTHOR request on ContentTracker. A repository error
 * must pass out of afterFollow and leave nothing emitted. trackFollow must send true and false to
 * the matching analytics call.
 */
package author.ui

import analytics.AnalyticsRepository
import com.jaltevio.domain.model.Author
import data.repository.AuthorRepository
import data.repository.TopicRepository
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.coVerifyOrder
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import tracking.ContentRequests.ContentRequest
import tracking.ContentRequests.ContentType
import tracking.ContentTracker

class AuthorUtilFollowTest {
    private val author = Author("7", "Ann")
    /**
     * Relaxed mocks answer every unstubbed call with a default value, so only stubbed calls can
     * fail.
     */
    private val authorRepository = mockk<AuthorRepository>(relaxed = true)
    private val topicRepository = mockk<TopicRepository>(relaxed = true)

    /**
     * The timeout turns a missing emission, which would leave first() waiting forever, into a test
     * failure.
     */
    @Test(timeout = 10_000)
    fun afterFollowSavesFollowsAndTracksAnAuthorRequest() = runBlocking {
        // UNDISPATCHED subscribes the collector before afterFollow runs; the shared flow keeps no
        // replay, so a later subscriber would miss the request.
        val tracked = async(start = CoroutineStart.UNDISPATCHED) { ContentTracker.requests.first() }
        // afterFollow returns a Job, and join waits for that work to finish before the checks run.
        AuthorUtil.afterFollow(authorRepository, topicRepository, author, true).join()
        assertEquals(ContentRequest(ContentType.AUTHOR), tracked.await())
        // The save must come before setFollowed, which receives the author's id, "7".
        coVerifyOrder {
            authorRepository.saveAuthor(author)
            authorRepository.setFollowed("7", true)
        }
        coVerify { topicRepository.followAuthorTopic(author, true) }
    }

    @Test
    fun afterFollowPassesARepositoryErrorOnAndTracksNothing() = runBlocking {
        val tracked = async(start = CoroutineStart.UNDISPATCHED) { ContentTracker.requests.first() }
        // Only the topic call fails, and only when the follow flag is false.
        coEvery { topicRepository.followAuthorTopic(author, false) } throws IllegalStateException("offline")
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { AuthorUtil.afterFollow(authorRepository, topicRepository, author, false) }
        }
        assertEquals("offline", error.message)
        // A null result after 200 ms means no request reached the collector.
        assertNull(withTimeoutOrNull(200) { tracked.await() })
        // Cancels the collector that is still waiting, so that the outer runBlocking can return.
        tracked.cancel()
    }

    @Test
    fun trackFollowReportsFollowAndUnfollow() {
        val analyticsRepository = mockk<AnalyticsRepository>(relaxed = true)
        AuthorUtil.trackFollow(analyticsRepository, "7", true)
        AuthorUtil.trackFollow(analyticsRepository, "8", false)
        verify(exactly = 1) { analyticsRepository.trackAuthorFollow("7") }
        verify(exactly = 1) { analyticsRepository.trackAuthorUnfollow("8") }
    }
}
