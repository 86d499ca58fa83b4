/*
 * Removes a sign-in provider from the current Firebase user and emits one value: a Failure when no
 * user is signed in, otherwise the result UnlinkCompleteListener resumes with.
 */
package app.auth.link

import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class UnlinkProviderUseCase : FlowUseCase<UnlinkParams, Any?>() {

    override suspend fun FlowCollector<Any?>.execute(params: UnlinkParams) {

        val user = FirebaseAuth.getInstance().currentUser ?: return emit(BaseResult.Failure<Any?>(
            exception = ResponseException("errCode", "No user?"),
        ))

        Timber.i("Unlink ${params.provider}")
        // Suspends until unlink completes; a failed task throws out of execute rather than
        // emitting.
        emit(suspendCancellableCoroutine {
            user.unlink(params.provider)
                .addOnCompleteListener(UnlinkCompleteListener(params, it))
        })
    }
}
