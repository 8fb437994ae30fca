/*
 * Holds the messages the YouTube executor dispatches; UrlChanged carries the url the executor was
 * built with.
 */
package com.jaltevio.video.youtube

sealed interface Message {
    data class UrlChanged(val url: String) : Message
}
