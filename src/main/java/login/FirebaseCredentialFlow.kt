/*
 * Passes a Firebase credential and phoneNumber to linkCredentialUseCase, without any delay, and
 * collects its flow, with a start hook, FirebaseLoginErrorHandler and a completion report.
 */
package login

import app.auth.login.LinkCredentialParams as CredentialAuthParams
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LoginViewModel.FirebaseCredentialFlow(credential: AuthCredential, phoneNumber: String) {
    // catch covers only upstream failures, so an exception thrown inside FirebaseLoginCollector
    // still propagates, though onCompletion reports it as the cause.
    linkCredentialUseCase(CredentialAuthParams(credential, phoneNumber))
        .onStart { FirebaseCredentialStart(this, this@FirebaseCredentialFlow) }
        .catch(FirebaseLoginErrorHandler(credential, this@FirebaseCredentialFlow, phoneNumber, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .onCompletion { cause -> FlowCompletionHandler(18, cause) }
        .collect(
            FirebaseLoginCollector(
                this@FirebaseCredentialFlow,
                credential,
                phoneNumber,
                phoneNumber
            )
        )
}
