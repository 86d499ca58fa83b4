/*
 * Collects otpResult through collectWith, with an OtpResultCollector for this activity as the
 * handler.
 */
package app.otp

import t4.collectWith
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

internal suspend fun TVOTPActivity.observeOtpResult() {
    otpViewModel.otpResult.collectWith(OtpResultCollector(this))
}
