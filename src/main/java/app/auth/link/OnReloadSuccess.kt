/*
 * Success callback for a user reload that resumes the waiting coroutine with Success(true); the
 * Void payload is not read.
 */
package app.auth.link

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CancellableContinuation

class OnReloadSuccess(private val continuation: CancellableContinuation<Any?>) :
        (Void?) -> Unit {

    override fun invoke(void: Void?) =
        continuation.resumeWith(Result.success(BaseResult.Success(true)))
}
