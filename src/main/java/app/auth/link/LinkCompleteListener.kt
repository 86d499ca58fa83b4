/*
 * Completion callback that hands a Firebase link task's outcome back to a suspended coroutine.
 * Success resumes it with a Success wrapping LinkResult for the linking method, and failure
 * resumes it with the task's exception.
 */
package app.auth.link

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resumeWithException

class LinkCompleteListener(
    private val params: LinkParams,
    private val continuation: CancellableContinuation<Any?>,
    ) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            Timber.d("linkWithCredential ${params.method} successful")
            continuation.resume(BaseResult.Success(LinkResult(params.method)), null)
        } else {
            // A failed task can report a null exception, so a generic Exception is thrown into the
            // coroutine instead and it still resumes.
            continuation.resumeWithException(task.exception ?: Exception("Unknown link error"))
        }
    }
}
