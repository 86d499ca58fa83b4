/*
 * Links a new credential to the signed-in Firebase user and emits one value: a Failure when nobody
 * is signed in, otherwise whatever LinkCompleteListener resumes with.
 */
package app.auth.link

import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class LinkCredentialUseCase() : FlowUseCase<LinkParams, Any?>() {

    override suspend fun FlowCollector<Any?>.execute(params: LinkParams) {

        val user = FirebaseAuth.getInstance().currentUser ?: return emit(BaseResult.Failure<Any?>(
            ResponseException("errCode", "No user?"),
        ))

        // Suspends until the link task completes; a failed task makes this call throw instead of
        // emitting.
        emit(suspendCancellableCoroutine {
            user.linkWithCredential(params.credential)
                .addOnCompleteListener(LinkCompleteListener(params, it))
        })
    }
}
