/*
 * Contract for topics, tags and author topics. It covers suspend refresh and fetch calls, blocking
 * @WorkerThread reads, plain lookups and selection updates. The companion object exposes a fixed
 * cache duration that implementations can compare against getCacheTimestamp.
 */
package data.repository

import androidx.annotation.WorkerThread
import com.jaltevio.domain.model.Author
import com.jaltevio.domain.model.Tag
import com.jaltevio.domain.model.Topic
import content.TopicFeed
import java.util.concurrent.TimeUnit

interface TopicRepository {

    suspend fun getLastSyncTime(): Long
    /**
     * force defaults to false here, but refreshTopic has no default, so callers must always pass
     * it there.
     */
    suspend fun refreshSelectedTopics(
        force: Boolean = false
    )
    suspend fun refreshTopic(
        topicKey: String,
        force: Boolean
    )
    suspend fun getCacheTimestamp(): Long

    suspend fun getTopics(): List<Topic>
    suspend fun getTopicFeeds(): List<TopicFeed>
    suspend fun getTopic(topicKey: String): Topic
    @WorkerThread fun getTopicsBlocking(): List<Topic>
    @WorkerThread fun getCachedTopics(): List<Topic>
    fun findTopic(topicKey: String): Topic?
    fun getAuthorTopic(authorTopicKey: String): String
    fun getTagName(tagId: Int): String
    fun getTagLabel(tag: Tag): String

    // ================================================================
    // TOPIC OPERATIONS
    // ================================================================
    fun updateTopicSelection(topicKey: String, selected: Boolean)
    fun isTopicFollowed(topicKey: String): Boolean
    /**
     * AuthorUtil.afterFollow calls this in parallel with the author repository updates.
     */
    suspend fun followAuthorTopic(author: Author, follow: Boolean)
    suspend fun saveTag(tag: Tag)

    companion object {
        // Thirty minutes is 30 × 60 × 1000 = 1,800,000 ms. The constant is private and is read
        // only through getCacheDurationMillis.
        private val CACHE_DURATION_MS = TimeUnit.MINUTES.toMillis(30)
        fun getCacheDurationMillis(): Long = CACHE_DURATION_MS
    }
}
