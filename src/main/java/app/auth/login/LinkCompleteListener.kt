/*
 * Bridges a Firebase link task back into a suspended coroutine, as LinkCredentialUseCase uses it.
 * On success the continuation resumes with a Success carrying the link method. On failure it
 * resumes with the task's exception, or a generic one when that is null, so the awaiting caller
 * throws instead of receiving a Failure.
 */
package app.auth.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resumeWithException

/**
 * OnCompleteListener for Firebase credential linking
 */
class LinkCompleteListener(
    private val params: LinkCredentialParams,
    private val continuation: CancellableContinuation<BaseResult<LinkSuccessResult>>
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            Timber.d("linkWithCredential ${params.method} successful")
            continuation.resume(BaseResult.Success(LinkSuccessResult(params.method)), null)
        } else {
            continuation.resumeWithException(task.exception ?: Exception("Unknown link error"))
        }
    }
}
