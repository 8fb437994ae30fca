/*
 * Checks that a store built by YoutubeStoreFactory runs its Init action and ends in Loaded with
 * the executor's url.
 */
package com.jaltevio.video.youtube

import android.os.Looper
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YoutubeStoreFactoryTest {
    @Test
    fun storeStartsAndLoadsTheUrl() {
        val url = "https://www.youtube.com/watch?v=abc"
        val store = YoutubeStoreFactory(DefaultStoreFactory(), YoutubeExecutor(url)).createStore()
        // CoroutineExecutor works on the main dispatcher by default, so the looper is drained to
        // let the startup message land.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(YoutubeStore.State.Loaded(url), store.state)
    }
}
