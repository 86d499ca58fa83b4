/*
 * Loads the viewed profile's info by profileId and collects it into ProfileInfoCollector, with
 * start, completion and error hooks. catch sits after onStart and onCompletion, so it also
 * receives exceptions those hooks throw, but not ones thrown by the collector.
 */
package app.profile.sync

import flowcatch.CatchAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import profile.ProfileIdParams

class OtherProfileFeedCollector(val viewModel: OtherProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getProfileInfo(ProfileIdParams(viewModel.profileId))
            .onStart(LoadStart(2))
            .onCompletion(LoadCompletion(viewModel, 2))
            .catch(CatchAction(4))
            .collect(ProfileInfoCollector(viewModel, viewModel, viewModel))
    }
}
