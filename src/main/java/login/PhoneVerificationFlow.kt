package login

import params.PhoneAuthParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits delayMillis before requesting the credential; zero means start immediately.
 */
suspend fun LoginViewModel.PhoneVerificationFlow(delayMillis: Long, phoneNumber: String) {
    delay(delayMillis)
    // Errors are caught before onCompletion, which still runs with the original cause.
    getKakaoCredentialUseCase(PhoneAuthParams(phoneNumber))
        .onStart { PhoneVerificationStart(this) }
        .catch { e -> (SocialLoginErrorHandler(null, this@PhoneVerificationFlow, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, e) }
        .onCompletion { cause -> FlowCompletionHandler(16, cause) }
        .collect {
            // Collection suspends until the credential flow completes or is cancelled.
            KakaoLoginCollector(result = it, viewModel = this@PhoneVerificationFlow, phoneNumber = phoneNumber)
        }
}
