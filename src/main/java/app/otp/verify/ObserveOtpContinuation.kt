/*
 * Checks a typed code: the view model's validate flow raises the loading flag on start, routes
 * errors to ErrorHandlingContinuation, clears the flag on completion and hands each result to
 * OtpResultCollector.
 */
package app.otp.verify

import feed.ErrorHandlingContinuation
import app.profile.follow.VerificationCodeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObserveOtpContinuation(
    val token: OtpViewModel,
    val description: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = token.validateOTPUseCase.execute(VerificationCodeParams(description))
        val showLoading = LoadingToggleRef(token, 0)
        val hideLoading = LoadingToggleRef(token, 1)
        // onCompletion sits after catch, so the flag is cleared after success and after a handled
        // error alike.
        flow
            .onStart { showLoading() }
            .catch(ErrorHandlingContinuation(null, token, 12))
            .onCompletion { hideLoading() }
            .collect(OtpResultCollector(token))
    }
}
