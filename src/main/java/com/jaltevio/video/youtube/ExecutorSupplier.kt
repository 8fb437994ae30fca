/*
 * Supplies the store's executor factory by returning the executor held by a YoutubeStoreFactory.
 */
package com.jaltevio.video.youtube

import com.arkivanov.mvikotlin.core.store.Executor

internal class ExecutorSupplier(private val youtubeStoreFactory: YoutubeStoreFactory) :
    () -> Executor<YoutubeStore.Intent, Action, YoutubeStore.State, Message, YoutubeStore.Label> {
    override fun invoke(): Executor<YoutubeStore.Intent, Action, YoutubeStore.State, Message, YoutubeStore.Label> {
        // Every call returns the same youtubeExecutor instance, so stores built from one factory
        // share it.
        return youtubeStoreFactory.youtubeExecutor
    }
}
