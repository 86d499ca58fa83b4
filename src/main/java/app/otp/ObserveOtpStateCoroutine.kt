package app.otp

import app.flow.collectWith
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

internal suspend fun TVOTPActivity.observeOtpState() {
    // Forwards every OTP state to OtpStateCollector bound to this activity.
    otpViewModel.otpFlowWrapper.collectWith(OtpStateCollector(this))
}
