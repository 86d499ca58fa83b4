/*
 * Loads the profile through loadProfileUseCase and wraps the flow in start, catch and completion
 * stages, as the cached load does. It then collects the flow with ProfileFlowCollector, which
 * receives two ProfileCallback handlers built with different codes.
 */
package app.profile3

import app.nickname.CallbackStageAction
import mu.ErrorAction
import app.profile.follow.ProfileRepositorySingleton
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun PersonalProfileViewModel.loadProfileFlow() {
    val loadedProfileFlow = loadProfileUseCase.execute(ProfileRepositorySingleton)
    // The catch stage and the collector share this handler, so caught failures and collected
    // values go to the same place.
    val profileHandler = ProfileCallback(this, 4)
    val profileLoadedHandler = ProfileCallback(this, 5)
    val errorHandler = HideLoadingAction(this, 2)
    // Start, intermediate and error stages wrapped around the profile flow
    val stagedFlow = loadedProfileFlow
        .onStart(EmptyFlowCoroutine(2, null))
        .catch(CallbackStageAction(profileHandler, null, 12))
        .onCompletion(ErrorAction(errorHandler, null, 0))
    stagedFlow.collect(ProfileFlowCollector(profileHandler, profileLoadedHandler))
}
