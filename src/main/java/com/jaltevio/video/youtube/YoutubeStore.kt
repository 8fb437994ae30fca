/*
 * Declares the contract of an MVIKotlin store whose state is either Loading or Loaded with a video
 * url.
 */
package com.jaltevio.video.youtube

import com.arkivanov.mvikotlin.core.store.Store

interface YoutubeStore : Store<YoutubeStore.Intent, YoutubeStore.State, YoutubeStore.Label> {
    sealed interface Intent

    sealed interface Label

    sealed interface State {
        data object Loading : State
        data class Loaded(val url: String) : State
    }
}
