/*
 * Requests the viewed profile's public feeds for the current page and collects them into
 * FeedsCollector, passing the caller's scope along. profileId and page are read when the call
 * starts, so later changes take effect only on the next load.
 */
package app.profile.sync

import flowcatch.CatchAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.paging.ProfileListParam

class OtherProfileLoadCollector(val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPublicFeedsUseCase(ProfileListParam(viewModel.profileId, viewModel.page))
            .onStart(FeedsLoadStart(viewModel))
            .onCompletion(LoadCompletion(viewModel, 1))
            .catch(CatchAction(3))
            .collect(FeedsCollector(viewModel, scope, viewModel))
    }
}
