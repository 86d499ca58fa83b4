/*
 * Passes each value of the view model's loading flag to showLoading, wrapped so the activity can
 * launch it as a coroutine.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import kotlinx.coroutines.flow.collectLatest

    /**
     * collectLatest drops the handling of a stale flag when a newer one arrives.
     */
    suspend fun SignUpActivity.observeLoading() =
        viewModel.loading.collectLatest { showLoading(it) }

/** Runs [observeLoading] for [activity], as a coroutine of the screen. */
class ObserveLoadingCoroutine(private val activity: SignUpActivity, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.observeLoading()
    }
}
