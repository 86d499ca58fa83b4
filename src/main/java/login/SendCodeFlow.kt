/*
 * Passes phoneNumber as the method to saveUserUseCase and collects the flow. A start hook runs
 * first, then SendCodeErrorHandler handles upstream failures, SendCodeCompletionHandler gets the
 * cause, and SaveResultCollector also receives requestType.
 */
package login

import app.auth.login.AuthMethodParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LoginViewModel.SendCodeFlow(requestType: Int, phoneNumber: String) {
    saveUserUseCase(AuthMethodParams(method = phoneNumber))
        .onStart { SendCodeStart(this) }
        .catch { e -> SendCodeErrorHandler(1, e, this@SendCodeFlow, phoneNumber) }
        .onCompletion { cause -> SendCodeCompletionHandler(12, cause, this@SendCodeFlow) }
        .collect(
            SaveResultCollector(this@SendCodeFlow, phoneNumber, requestType, phoneNumber)
        )
}
