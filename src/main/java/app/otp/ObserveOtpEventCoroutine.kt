package app.otp

import app.flow.collectWith
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

internal suspend fun TVOTPActivity.observeOtpEvent() {
    // Countdown events are handled by OtpEventCollector for this activity.
    otpViewModel.countdownFlow.collectWith(
        OtpEventCollector(this))
}
