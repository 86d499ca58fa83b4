/*
 * Loads followings for the cached profile through the getFollowings use case. The result flow
 * passes through a start emitter, an error handler, a loading-state update and a result collector.
 * Because operators apply in order, catch handles failures from the use case flow and onStart, but
 * not from onEach or collect.
 */
package app.search4

import app.prefs2.AuthLocalRepoImpl
import feed.ErrorHandlingContinuation
import app.profile.follow.PageParamsB
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class ChatProfileLoadJob(
    private val profileId: Int,
    private val viewModel: ChatSelectionViewModel,
) {
    suspend fun run() {
        val flow = viewModel.getFollowings.execute(
            PageParamsB(
                (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                false,
                profileId,
            ),
        )
        flow
            .onStart(ChatEffectEmitter(profileId, viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
            .catch(ErrorHandlingContinuation(null, viewModel, 1))
            .onEach(LoadingStateUpdater(0, viewModel))
            .collect(ResultCollector(viewModel, profileId))
    }
}
