/*
 * Bridges a Play services task completion to a suspended coroutine. The kind decides how a failure
 * reaches the caller: either as a null result, or as an exception or cancellation.
 */
package app.ui.flow

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskContinuationListener(
    private val kind: Int, private val continuation: CancellableContinuation<String?>
): OnCompleteListener<String?> {
    override fun onComplete(task: Task<String?>) {
        when(kind) {
            // Kind 0 resumes with null on failure; other kinds pass the failure or cancellation on.
            0 -> {
                if (task.isSuccessful) continuation.resume(task.result)
                else continuation.resume(null)
            }
            else -> {
                val throwable = task.exception
                // An exception takes priority over the canceled flag. A task that neither failed
                // nor was canceled resumes with its result, which may be null.
                if (throwable != null) continuation.resumeWithException(throwable)
                else {
                    if (task.isCanceled) continuation.cancel(null) else continuation.resume(task.result)
                }
            }
        }
    }
}
