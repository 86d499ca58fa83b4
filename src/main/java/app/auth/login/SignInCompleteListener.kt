/*
 * Resumes a Boolean continuation from a Firebase sign-in task; success always gives true, and
 * failure throws in a form picked by type.
 */
package app.auth.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.ixteto.core.data.exception.ResponseException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OnCompleteListener for Firebase sign in
 */
class SignInCompleteListener(
    private val type: Int,
    private val continuation: CancellableContinuation<Boolean>
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        when (type) {
            // Type 0, passed by SignInWithCredentialUseCase, keeps the task's own exception.
            0 -> if (task.isSuccessful) {
                continuation.resume(true)
            }else{
                continuation.resumeWithException(task.exception ?: Exception("Unknown sign in error"))
            }
            else ->if (task.isSuccessful) {
                continuation.resume(true)
            }else{
                continuation.resumeWithException(ResponseException("errCode", task.exception?.localizedMessage))
            }
        }
    }
}
