package feed

import app.db.task.DaoCallable
import app.pending.PendingJob

suspend fun ClearViewModelCoroutines(this_: AppViewModel, kursor: () -> Unit) {
    for (entry in this_.pendingJobs.entries) {
        // Null entries in pendingJobs are skipped.
        val element = entry.value as PendingJob?
        if (element != null) {
            val deferred = element.job
            deferred.a(null)
        }
    }
    val g = this_.dao
    val value = DaoCallable(g, 2)
    k2.f_2.c(g.database, value)
    val profileIdState = this_.profileIdState
    profileIdState.emit(null)
    val eventBus = this_.eventBus
    eventBus?.cancel()
    this_.eventBus = null
    val countdownState = this_.countdownState
    countdownState.i(null)
    // The onboarding flag and retry count are reset together.
    this_.onboardingPending = true
    this_.retryCount = 0
    // The callback runs only after all the state above is cleared.
    kursor.invoke()
}
