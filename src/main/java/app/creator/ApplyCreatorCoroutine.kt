/*
 * Runs the creator application request as a flow, sending a thrown error to onError and each
 * result to ApplyResultCollector with the scope.
 */
package app.creator

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import app.profile.follow.ApplyForCreatorParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CreatorViewModel.applyCreatorCoroutine(scope: CoroutineScope) {
    // Shared by the catch block and the result collector.
    val onError = ErrorFunctionReference(this, 0)
    applyForCreatorUseCase(ApplyForCreatorParams)
        .onStart { showLoading() }
        .catch { onError(it) }
        .onCompletion { hideLoading() }
        .collect(ApplyResultCollector(onError, scope, this))
}
