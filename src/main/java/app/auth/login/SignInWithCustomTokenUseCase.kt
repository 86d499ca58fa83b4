package app.auth.login

import usecase.AnyStepUseCase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * UseCase for signing in with a custom token.
 */
class SignInWithCustomTokenUseCase : AnyStepUseCase() {
    /**
     * Type 1 makes failures arrive as ResponseException rather than the raw Firebase exception.
     */
    suspend fun signInWithCustomToken(collector: FlowCollector<Boolean>, params: CustomTokenParams) {
        val result = suspendCancellableCoroutine<Boolean> { continuation ->
            val auth = FirebaseAuth.getInstance()
            auth.signInWithCustomToken(params.credential)
                .addOnCompleteListener(SignInCompleteListener(1, continuation))
        }
        collector.emit(result)
    }

    /**
     * Throws ClassCastException unless params is a CustomTokenParams.
     */
    override suspend fun k(collector: FlowCollector<Any?>, params: Any?) {
        signInWithCustomToken(collector, params as CustomTokenParams)
    }
}
