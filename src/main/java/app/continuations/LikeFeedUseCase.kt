/*
 * Likes a feed item in two steps: it first launches a SwitchStateEmitter on the shared
 * AppViewModel with switchTo true for that index, then calls postLikeFeed and emits its response.
 */
package app.continuations

import usecase.FlowUseCase
import app.util2.CoroutineLauncher
import feed.AppViewModel
import feed.SwitchStateEmitter
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class LikeFeedUseCase(
    private val feedRepo: FeedApi,
    private val appViewModel: AppViewModel
) : FlowUseCase<Int, BaseResult<*>>() {
    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, index: Int) {
        CoroutineLauncher.launchInScopeFirst(appViewModel, SwitchStateEmitter(
            appViewModel = appViewModel, index = index, switchTo = true
        ))

        // The switch is started before this request, and its arguments do not depend on the
        // response.
        val response = feedRepo.postLikeFeed(index)
        flowCollector.emit(response)
    }
}
