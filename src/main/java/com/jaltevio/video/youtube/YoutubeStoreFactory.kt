/*
 * Builds YoutubeStore instances through the injected MVIKotlin StoreFactory. Each store starts in
 * Loading, and its bootstrapper dispatches Action.Init to the shared youtubeExecutor. That
 * executor handles actions and intents, and MessageReducer turns its UrlChanged messages into
 * Loaded states.
 */
package com.jaltevio.video.youtube

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

class YoutubeStoreFactory internal constructor(
    private val storeFactory: StoreFactory,
    val youtubeExecutor: YoutubeExecutor
) {

    /**
     * Each call creates a new underlying store with fresh Loading state.
     */
    fun createStore(): YoutubeStore = StoreImpl(this)

    /**
     * Every Store member is delegated to the store built by storeFactory, so YoutubeStore only
     * adds its own type.
     */
    private class StoreImpl(factory: YoutubeStoreFactory) : YoutubeStore,
        Store<YoutubeStore.Intent, YoutubeStore.State, YoutubeStore.Label> by factory.storeFactory.create(
            name = "YoutubeStore",
            initialState = YoutubeStore.State.Loading,
            bootstrapper = InitBootstrapper(),
            executorFactory = ExecutorSupplier(factory),
            reducer = MessageReducer
        )

    private object MessageReducer : Reducer<YoutubeStore.State, Message> {
        // The previous state is ignored: any UrlChanged gives Loaded with that url, whether the
        // store was Loading or already Loaded.
        override fun YoutubeStore.State.reduce(msg: Message): YoutubeStore.State {
            return when (msg) {
                is Message.UrlChanged -> YoutubeStore.State.Loaded(url = msg.url)
            }
        }
    }

    // Dispatches the initial action once the store starts.
    private class InitBootstrapper : CoroutineBootstrapper<Action>() {
        override operator fun invoke() {
            dispatch(
                Action.Init
            )
        }
    }
}
