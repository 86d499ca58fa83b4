/*
 * Reloads the current Firebase user's data and emits one BaseResult: Success(true) after a reload,
 * or a Failure when the reload fails or no user is signed in.
 */
package app.auth.link

import com.google.firebase.auth.FirebaseAuth
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RefreshUserUseCase() : SuspendUseCase<Unit, Any?>() {

    override suspend fun FlowCollector<Any?>.execute(params: Unit) {
        // Every branch here resumes normally with a value, either through OnReloadSuccess,
        // ResumeOnFailure or the missing-user fallback, so failures reach collectors as Failure
        // items and not as thrown exceptions.
        emit(suspendCancellableCoroutine<Any?> { continuation ->
            FirebaseAuth.getInstance().currentUser?.let {
                it.reload()
                    ?.addOnSuccessListener(
                       OnReloadSuccess(continuation)
                    )
                    ?.addOnFailureListener(ResumeOnFailure(continuation))
            }
                ?: continuation.resumeWith(
                    Result.success(
                        BaseResult.Failure<Any?>(
                            ResponseException(
                                "Error Refresh Firebase Auth"
                            )
                        )
                    )
                )
        })
    }
}
