/*
 * Failure callback that converts the task's exception with ResponseException.from. It resumes the
 * coroutine normally with a Failure, so the caller gets the error as a value, not as a throw.
 */
package app.auth.link

import com.google.android.gms.tasks.OnFailureListener
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation

class ResumeOnFailure(private val continuation: CancellableContinuation<Any?>) : OnFailureListener {
    override fun onFailure(loadException: Exception) =
        continuation.resumeWith(Result.success(BaseResult.Failure<Any?>(ResponseException.from(loadException))))
}
