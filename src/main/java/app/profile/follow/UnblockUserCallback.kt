package app.profile.follow

import logging.AppLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnblockUserCallback(private val continuation: Continuation<Boolean>) :
    () -> Unit {
    override fun invoke() {
        AppLogger.log("unblockUserUseCase success")
        // A continuation resumes only once, so invoke this at most once.
        continuation.resume(true)
    }
}
