/*
 * Resumes a suspended Unit-result coroutine with a Failure wrapping the task's exception,
 * converted by ResponseException.from, so failures are emitted instead of thrown.
 */
package app.profile.continuation

import com.google.android.gms.tasks.OnFailureListener
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation

internal class FailureListener(
    val continuation: CancellableContinuation<BaseResult<Unit>>,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        continuation.resumeWith(Result.success(BaseResult.Failure(ResponseException.from(it))))
    }
}
