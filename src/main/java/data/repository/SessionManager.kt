/*
 * Contract for starting and stopping a session and exposing its ReaderState.
 */
package data.repository

import reader.ReaderState

interface SessionManager {
    val state: ReaderState

    suspend fun start()
    fun isActive(): Boolean
    suspend fun stop()

    fun isRunning(): Boolean
}
