/*
 * Completion callback for a Firebase unlink task. Success logs and resumes the waiting coroutine
 * with Success wrapping UnlinkResult for the provider, and failure resumes it with the task's
 * exception.
 */
package app.auth.link

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resumeWithException

class UnlinkCompleteListener(
    private val params: UnlinkParams,
    private val continuation: CancellableContinuation<Any?>,
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            Timber.d("unlink ${params.provider} successful")
            continuation.resume(BaseResult.Success(UnlinkResult(params.provider)), null)
        } else {
            // A null task exception is replaced by a generic one so the coroutine still resumes.
            continuation.resumeWithException(task.exception ?: Exception("Unknown link error"))
        }
    }
}
