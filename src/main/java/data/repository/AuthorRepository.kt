/*
 * Contract for reading, saving, following and removing authors. AuthorUtil.afterFollow calls
 * saveAuthor and then setFollowed.
 */
package data.repository

import androidx.annotation.WorkerThread
import com.jaltevio.domain.model.Author
import common.Outcome

interface AuthorRepository {

    suspend fun getAuthor(authorId: String): Outcome<Author, Throwable>

    suspend fun getAllAuthors(): List<Author>
    /**
     * This is a blocking check, so call it off the main thread.
     */
    @WorkerThread fun isFollowing(authorId: String): Boolean

    // ================================================================
    // AUTHOR OPERATIONS
    // ================================================================
    suspend fun saveAuthor(author: Author)
    suspend fun setFollowed(authorId: String, isFollowed: Boolean)
    suspend fun removeAuthor(authorId: String)

}
