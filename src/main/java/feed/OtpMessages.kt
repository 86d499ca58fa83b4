package feed

import app.otp.verify.OtpEvent
import app.otp.verify.OtpViewModel

/** A message for the phone code screen (a string resource), sent as the screen's effect. */
data class OtpMessage(val messageRes: Int) : OtpEvent

/** Shows [messageRes] on the phone code screen (the code check's failure, ErrorHandlingContinuation 12). */
internal fun OtpViewModel.showMessage(messageRes: Int, @Suppress("UNUSED_PARAMETER") args: Int?) = sendEffect(OtpMessage(messageRes))
