/*
 * Links a Firebase credential to the current user only when that user is anonymous. With no
 * signed-in user it emits a Failure. Otherwise it emits either an immediate Success or the outcome
 * that LinkCompleteListener delivers.
 */
package app.auth.login

import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * UseCase for linking a Firebase AuthCredential to the current user.
 */
class LinkCredentialUseCase : usecase.AnyEmitUseCase() {
    suspend fun linkAnonymousAccount(
        collector: FlowCollector<Any?>,
        params: LinkCredentialParams
    ) {
        val auth = FirebaseAuth.getInstance()

        val currentUser = auth.currentUser
        if (currentUser == null) {
            collector.emit(BaseResult.Failure<LinkSuccessResult>(ResponseException("errCode", "No user?")))
            return
        }
        // A non-anonymous account is treated as already linked, so the method is reported as a
        // success without calling Firebase.
        if (!currentUser.isAnonymous) {
            collector.emit(BaseResult.Success(LinkSuccessResult(params.method)))
            return
        }

        // A failed link resumes with an exception, which propagates out of this method rather than
        // being emitted.
        val result = suspendCancellableCoroutine<BaseResult<LinkSuccessResult>> { continuation ->
            // Link anonymous user to credential
            currentUser.linkWithCredential(params.credential)
                .addOnCompleteListener(LinkCompleteListener(params, continuation))
        }
        collector.emit(result)
    }

    override suspend fun z(collector: FlowCollector<Any?>, params: Any?) {
        linkAnonymousAccount(collector, params as LinkCredentialParams)
    }

}
