/*
 * Tears down session state: cancels each pending job, deletes stored feed view times, clears the
 * profile id, event bus and countdown, re-arms onboarding, zeroes retries, then calls kursor.
 */
package feed

import app.db.insert.executeUpdate
import debounce.DeferredHolder as PendingJob

suspend fun ClearViewModelCoroutines(this_: AppViewModel, kursor: () -> Unit) {
    // Entries whose holder is null are skipped, and the entries stay in the map here.
    for (entry in this_.pendingJobs.entries) {
        val element = entry.value as PendingJob?
        if (element != null) {
            val deferred = element.job
            deferred.cancel()
        }
    }
    val g = this_.dao
    // The view times still being sent are dropped with the session.
    g.database.executeUpdate("DELETE FROM feed_view_time_table")
    val profileIdState = this_.profileIdState
    profileIdState.emit(null)
    val eventBus = this_.eventBus
    eventBus?.cancel()
    this_.eventBus = null
    val countdownState = this_.countdownState
    countdownState.value = null
    this_.onboardingPending = true
    this_.retryCount = 0
    kursor.invoke()
}
