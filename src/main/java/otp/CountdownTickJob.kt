/*
 * Once a second, publishes whether the current auth code has expired and how many seconds it has
 * left, and clears countdownJob once that count reaches zero.
 */
package otp

import gc.toSeconds
import kotlinx.coroutines.delay

suspend fun FanCOtpViewModel.countdownTickJob() {
    while (true) {
        val currentAuthCode = authCodeState.value

        // The code stays valid for three minutes after it was issued.
        val remaining = currentAuthCode?.let {
            val expiryTime = it.timeMs + (180 * 1000)
            val remainingMillis = expiryTime - System.currentTimeMillis()
            // For example, a code issued 170.5 s ago has 9500 ms left, which gives 9; a timeMs in
            // the future is capped at 180 and a past expiry floors at 0.
            remainingMillis.coerceIn(0L, 180 * 1000L).toInt() / 1000
        }

        val secondRemaining = remaining.toSeconds()

        val expired = secondRemaining == 0

        countdownState.emit(Pair(expired, secondRemaining))

        if (expired) {
            countdownJob?.cancel()
            countdownJob = null
        }

        delay(1000L)
    }
}
