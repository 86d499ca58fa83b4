/*
 * Runs the unblock use case for the current profile, with loading shown at start and hidden on
 * completion. Upstream errors are caught with no handling, so only success values reach
 * onUnblockProfileSuccess.
 */
package chat

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.profile.follow.ProfileIdParamsC

suspend fun ChatViewModel.observeUnblock() {
    val result = unBlockProfileUseCase.invoke(ProfileIdParamsC(getCurrentProfileId()))
    result.onStart { showLoading() }
        .catch { }
        .onCompletion { hideLoading() }
        .collect { onUnblockProfileSuccess(it) }
}
