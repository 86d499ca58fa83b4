package login

import params.LineAuthParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

/**
 * Despite its name, this requests a LINE credential using the phone number.
 */
suspend fun LoginViewModel.EmailVerificationFlow(delayMillis: Long, phoneNumber: String) {
    delay(delayMillis)
    // The start hook runs before the first upstream value is requested.
    getLineCredentialUseCase(LineAuthParams(phoneNumber)).onStart {
        EmailVerificationStart(this)
    }.catch { e ->
        (SocialLoginErrorHandler(
            null,
            this@EmailVerificationFlow,
            1
        ) as suspend FlowCollector<Nothing>.(Throwable) -> Unit).invoke(this, e)
    }.onCompletion { cause ->
        FlowCompletionHandler(17, cause)
    }.collect {
        // Only non-failing results reach this collector, because catch handles upstream errors.
        LineLoginCollector(result = it, viewModel = this@EmailVerificationFlow, phoneNumber = phoneNumber)
    }
}
