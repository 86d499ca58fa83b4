/*
 * Callback that logs success and resumes a suspended caller with true; it must be invoked at most
 * once.
 */
package app.profile.follow

import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnblockUserCallback(private val continuation: Continuation<Boolean>) :
    () -> Unit {
    override fun invoke() {
        Timber.d("unblockUserUseCase success")
        continuation.resume(true)
    }
}
