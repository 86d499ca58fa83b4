package app.login.phone

import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

suspend fun LoginViewModel.SignInWithCredentialJob(firebaseCredential: AuthCredential) {
    // Order matters: catch only handles failures from signIn and onEach, not from map or collect.
    authRepository.signIn(CredentialParams(firebaseCredential))
        .onEach(PresenterCleanupLambda(this, null) as suspend (Any?) -> Unit)
        .catch(OtpVerifyErrorLambda(this))
        .map(ReplyUiLambda())
        .collect(CollectorLambda(this))
}
