/*
 * Requests the next page of a channel collection, and ChannelsLoadMoreHandler reports the outcome
 * through the LoadCallback.
 */
package app.channel

import timber.log.Timber
import usecase.TextBinder

class LoadMoreUseCase : TextBinder<LoadMoreParams, LoadCallback>() {
    override fun execute(input: LoadMoreParams, callback: LoadCallback) {
        with(input) {
            // When there is nothing more to load, only onCompletion runs and onLoading is skipped.
            if (!collection.hasMore) {
                Timber.d("input.collection not hasMore")
                callback.onCompletion()
            } else {
                callback.onLoading()
                collection.loadMore(ChannelsLoadMoreHandler(callback, this))
            }
        }
    }
}
