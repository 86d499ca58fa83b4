/*
 * Deletes a feed item by index through FeedApi, hands the response to doWhenSuccessCoroutine with
 * a block that launches an emitter on the shared AppViewModel, then emits that same response to
 * the collector.
 */
package app.continuations

import usecase.FlowUseCase
import app.util2.CoroutineLauncher
import feed.AppViewModel
import feed.PageEmitter as SwitchDeleteAppViewDisplayEmitter
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class DeleteFeedUseCase(
    private val feedRepo: FeedApi,
    private val appViewModel: AppViewModel
) : FlowUseCase<Int, BaseResult<*>>() {
    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, index: Int) {
        val response = feedRepo.deleteFeed(index)
        response.doWhenSuccessCoroutine {
            // The emitter here is feed.PageEmitter, used under an import alias.
            CoroutineLauncher.launchIOFirst(appViewModel, SwitchDeleteAppViewDisplayEmitter(appViewModel, index))
        }
        flowCollector.emit(response)
    }
}
