package app.home2

import kotlinx.coroutines.flow.FlowCollector

// The steps around one load of the recommend feed (FeedCollector): loading shown while it runs,
// an error handed to the view model's errors.

class FeedLoadStart(private val loader: FeedLoader) {

    suspend fun run(collector: FlowCollector<Any?>) {
        loader.showLoading()
    }
}

class FeedLoadCompletion(private val loader: FeedLoader) {

    suspend fun run(collector: FlowCollector<Any?>, cause: Throwable?) {
        loader.hideLoading()
        loader.isRefreshing = false
    }
}

class FeedLoadError(private val loader: FeedLoader) {

    suspend fun run(collector: FlowCollector<Any?>, error: Throwable) {
        loader.postError(error)
    }
}
