/*
 * Declares the contract for article and content data. Most members are suspend functions for
 * fetching, lookup, bookmarks, read state and batch updates. A few are plain blocking functions
 * marked @WorkerThread, which must run off the main thread. Results come back as Outcome values,
 * nullable values or lists, and the implementation decides where the data comes from.
 */
package data.repository

import androidx.annotation.WorkerThread
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.Content
import com.jaltevio.domain.model.PhotoGalleryContentType
import common.Outcome
import content.Article
import content.ContentKey
import kotlinx.coroutines.CoroutineDispatcher

interface ArticleRepository {

    suspend fun fetchArticle(articleId: String): Outcome<Article, Throwable>
    suspend fun fetchContent(key: ContentKey, parentId: String): List<Content>
    suspend fun fetchTopicArticles(topicKey: String, count: Int): List<ArticleUi>

    /**
     * This is a blocking lookup that may return null, and articleOwnerUrl may be passed as null.
     */
    @WorkerThread fun getArticle(articleId: String, articleOwnerUrl: String?): ArticleUi?
    suspend fun getTopicArticles(topicKey: String): List<ArticleUi>
    suspend fun getContent(key: ContentKey): List<Content>
    suspend fun getPhotoGalleryType(contentTableId: String): PhotoGalleryContentType?
    suspend fun getInstagramUrl(key: ContentKey, instagramId: String): String
    suspend fun getAllArticles(): List<ArticleUi>

    // ================================================================
    // BOOKMARK OPERATIONS
    // ================================================================
    suspend fun addBookmark(articleId: String)
    suspend fun removeBookmark(articleId: String)

    // ================================================================
    // ARTICLE READ STATE
    // ================================================================
    suspend fun markArticlesRead(articleIds: List<String>)

    // ================================================================
    // SYNCHRONOUS OPERATIONS (off Main)
    // ================================================================
    @WorkerThread fun loadArticlesWithIds(articlesIds: List<String>): Pair<List<ArticleUi>, List<String>>
    @WorkerThread fun countArticles(): Int

    // ================================================================
    // BATCH OPERATIONS
    // ================================================================
    suspend fun setBookmarked(articleIds: List<String>, isBookmarked: Boolean)
    /**
     * The caller passes in the dispatcher for I/O, so the repository does not choose one itself.
     */
    suspend fun updateArticleInTopic(currentTopicKey: String, articleUi: ArticleUi, ioContext: CoroutineDispatcher)

    /**
     * Takes only a topic key, with no force flag, unlike TopicRepository.refreshTopic.
     */
    suspend fun refreshTopic(topicKey:String)

}
