/*
 * Resumes a captured continuation when invoked and picks the resume value by type code. Code 0
 * passes the argument on as a non-null String, codes 1 to 4 resume with false, and any other code
 * resumes with Unit.
 */
package app.auth.login

import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

class ResumeCallback(private val type: Int, // CancellableContinuation is captured here
                     private val continuation: CancellableContinuation<Any?>
)  : Function1<Any?,Unit> , Lambda<Unit>(1){
        override fun invoke(failure: Any?) {
            when(type){
                // A null or non-String argument throws here before resume runs, so the
                // continuation stays suspended.
                0-> continuation.resume((failure as String?)!!, null)
                1-> continuation.resume(false)
                2-> continuation.resume(false)
                3-> {
                    Timber.d("unblockUserUseCase failed")
                    continuation.resume(false)
                }
                4-> {
                    Timber.d("unblockUserUseCase failed")
                    continuation.resume(false)
                }
                else-> continuation.resume(Unit)
            }
        }

}
