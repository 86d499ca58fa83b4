/*
 * Records a resend request, keeps one sent-code entry per number-plus-country key for a 180-second
 * window, and restarts the countdown job.
 */
package app.login.phone

import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch

suspend fun LoginViewModel.ResendCodeAction(
    phone: String,
    token: PhoneAuthProvider.ForceResendingToken
) {
    phoneNumberInput.emit(phone)
    resendTokenInput.emit(token)

    val number = phoneNumberFlow.value
    val country = countryCodeFlow.value
    val now = System.currentTimeMillis()

    val existing = sentCodes[number + country]
    // A missing entry counts as time 0 and opens a window, while an entry 100 s old (100000 ms) is
    // kept, so the countdown resumes from it.
    if (now - (existing?.timestamp ?: 0L) > 180_000L) {
        // Timer already expired; start a new countdown window
        sentCodes[number + country] = SentCodeEntry(now, phone, token)
    }

    resendJob?.cancel()
    resendJob = null
    resendJob = viewModelScope.launch {
        ResendCountdownLoop()
    }
}
