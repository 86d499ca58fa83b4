package feed

import androidx.lifecycle.viewModelScope
import app.otp.verify.OtpViewModel
import kotlinx.coroutines.launch

/**
 * Shows [messageRes] on the phone code screen (the code check's failure, ErrorHandlingContinuation 12): the base view
 * model's events are the messages that its screen shows (ProfileActivity).
 */
internal fun OtpViewModel.showMessage(messageRes: Int, @Suppress("UNUSED_PARAMETER") args: Int?) {
    viewModelScope.launch { eventChannel.send(messageRes) }
}
