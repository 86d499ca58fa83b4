/*
 * Collects the view model's countdownFlow through collectWith, with an OtpEventCollector for this
 * activity as the handler.
 */
package app.otp

import t4.collectWith
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

internal suspend fun TVOTPActivity.observeOtpEvent() {
    otpViewModel.countdownFlow.collectWith(
        OtpEventCollector(this, null) as suspend (Any?) -> Unit)
}
