/*
 * Contract for refreshing and clearing configuration and for reading the session token.
 */
package data.repository

interface ConfigRepository {
    suspend fun refresh(force: Boolean)
    suspend fun clear()
    suspend fun getSessionToken(): String
}
