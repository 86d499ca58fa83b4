package app.auth.login

import usecase.AnyStepUseCase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * UseCase for Firebase sign-in with a credential.
 */
class SignInWithCredentialUseCase : AnyStepUseCase() {
    /**
     * A failed sign-in is thrown from the suspension point, so nothing is emitted on failure.
     */
    suspend fun signIn(collector: FlowCollector<Boolean>, params: CredentialParams) {
        val result = suspendCancellableCoroutine<Boolean> { continuation ->
            val auth = FirebaseAuth.getInstance()
            auth.signInWithCredential(params.credential)
                .addOnCompleteListener(SignInCompleteListener(0, continuation))
        }
        collector.emit(result)
    }

    /** The sign-in as a flow (the phone log-in's SignInWithCredentialJob reads it so). */
    fun signIn(params: CredentialParams) = invoke(params)

    /**
     * Throws ClassCastException unless params is a CredentialParams.
     */
    override suspend fun k(collector: FlowCollector<Any?>, params: Any?) {
        signIn(collector, params as CredentialParams)
    }
}
