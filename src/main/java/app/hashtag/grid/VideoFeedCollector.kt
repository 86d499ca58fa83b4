/*
 * Requests the feed page for currentPage2 at the presenter's pageNo and runs HashTagLoadCoroutine
 * when collection starts. Errors are routed to ErrorHandlingContinuation, and each result goes to
 * HashTagResultCollector.
 */
package app.hashtag.grid

import kotlinx.coroutines.CoroutineScope
import app.login.phone.ProfileFlowOperator
import feed.ErrorHandlingContinuation
import app.paging.HashTagPageParam
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class VideoFeedCollector(presenter: HashTagViewModel) {
    suspend fun CoroutineScope.collect() {
        val viewModel = presenter
        // pageNo is read once here, so a page advanced during collection only affects the next
        // collect call.
        return presenter.depFeedsByHashTagIdUseCase.invoke(HashTagPageParam(presenter.currentPage2, presenter.pageNo))
            .onStart(HashTagLoadCoroutine( presenter, null ) as suspend FlowCollector<Nothing>.() -> Unit)
            .catch(ErrorHandlingContinuation(null, presenter, 24))
            .onCompletion(ProfileFlowOperator(23, null)).collect(
            HashTagResultCollector(
                viewModel,
                this,
                viewModel
            )
        )
    }

    val presenter = presenter
}
