/*
 * Each second, emits the resend countdown for the current number and country until either one is
 * blank.
 */
package app.login.phone

import kotlinx.coroutines.delay

suspend fun LoginViewModel.ResendCountdownLoop() {
    while (true) {
        val n = phoneNumberFlow.value
        val c = countryCodeFlow.value

        if (n.isBlank() || c.isBlank()) {
            break
        }

        val entry = sentCodes[n + c]
        // With no entry the timestamp is 0, so the window reads expired, and 45 s elapsed emits
        // (false, 135).
        val elapsed = (System.currentTimeMillis() - (entry?.timestamp ?: 0L)) / 1000

        if (elapsed > 180) {
            countdownFlow.emit(Pair(true, 0L))
            // Window expired: cancel the running countdown job
            resendJob?.cancel()
            resendJob = null
        } else {
            val remaining = 180 - elapsed
            countdownFlow.emit(Pair(false, remaining))
        }

        delay(1000)
    }
}
