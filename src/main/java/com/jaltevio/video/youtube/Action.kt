/*
 * Holds the startup actions of the YouTube store; Init is the single one, and YoutubeExecutor
 * handles it.
 */
package com.jaltevio.video.youtube

sealed interface Action {
    data object Init : Action
}
