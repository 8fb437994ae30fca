/*
 * Turns the store's Init action into a UrlChanged message that carries the url given at
 * construction.
 */
package com.jaltevio.video.youtube

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

class YoutubeExecutor(private val url: String) :
    CoroutineExecutor<YoutubeStore.Intent, Action, YoutubeStore.State, Message, YoutubeStore.Label>() {
    override fun executeAction(action: Action) {
        when (action) {
            // dispatch hands the message to the store's reducer, which updates the state.
            Action.Init -> dispatch(Message.UrlChanged(url))
        }
    }
}
