package app.home2

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// The steps of one page of the recommended feed (FeedPageCollector) and of its results
// (ResultCollector), under the names those files give them: loading shown while the page loads, a
// failure reported, a page put into the list. The continuations R8's constructors took are not needed.

/** The page's onStart: the loading shows. */
class RecommendFeedAction<T>(
    private val loader: FeedLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        loader.showLoading()
    }
}

/** The page's catch: the loading ends and the failure goes to the view model's errors. */
class RecommendPageAction<T>(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val loader: FeedLoader,
    @Suppress("UNUSED_PARAMETER") firstPage: Boolean
) : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        loader.hideLoading()
        loader.isRefreshing = false
        loader.postError(error)
    }
}

/** A page that came back: the loading ends and its feeds go into the list (SubmitListJob); the first page replaces it, a later one is appended. */
class ResultSuccessHandler(
    private val result: BaseResult<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") ioScope: CoroutineScope,
    private val loader: FeedLoader,
    private val firstPage: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val feeds = (result as BaseResult.Success<*>).data as List<Any>
        loader.hideLoading()
        loader.isRefreshing = false
        SubmitListJob(null, feeds, firstPage, loader).run()
    }
}

/** A page that failed (its error was reported by the repository): the loading ends. */
class ResultFailureHandler(
    private val loader: FeedLoader,
    @Suppress("UNUSED_PARAMETER") showError: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.hideLoading()
        loader.isRefreshing = false
    }
}

/** The first page of feeds put in as the whole list. */
@Suppress("UNCHECKED_CAST")
suspend fun FeedLoader.replaceFeeds(feeds: List<Any>) = updateFeeds(feeds as List<FeedEntity>)

/** A later page (or the recent feed after the recommended one) appended to the list (the companion's submitFeeds). */
suspend fun FeedLoader.submitFeeds(feeds: List<Any>) = FeedLoader.submitFeeds(this, feeds)

/** The page the next load asks for, under the name SubmitListJob gives it. */
var FeedLoader.pageIndex: Int
    get() = currentPage
    set(value) { currentPage = value }

/**
 * The first page came back short: the recommended feed (phase 1) has no more, so the loads go on
 * with the recent feed from its first page (phase 2); when that is short too, nothing more loads.
 */
fun FeedLoader.onShortPage() {
    if (loadPhase == 1) {
        loadPhase = 2
        currentPage = 1
    } else {
        isLoaded = true
    }
}
