package app.login.phone

import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector
import app.auth.login.CredentialParams

suspend fun LoginViewModel.SignInWithCredentialJob(firebaseCredential: AuthCredential) {
    // Order matters: catch only handles failures from signIn and onStart, not from collect.
    authRepository.signIn(CredentialParams(firebaseCredential))
        .onStart(PresenterCleanupLambda(this, null) as suspend FlowCollector<Any?>.() -> Unit)
        .catch(OtpVerifyErrorLambda(0, this, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        // Signed in: the account check follows (the collector R8 grouped as FlowCollectorAdapter's case 11).
        .collect { sendEffect(PhoneCodeSentEffect) }
}
