/*
 * Collects otpFlowWrapper through collectWith, with an OtpStateCollector for this activity as the
 * handler.
 */
package app.otp

import t4.collectWith
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

internal suspend fun TVOTPActivity.observeOtpState() {
    otpViewModel.otpFlowWrapper.collectWith(OtpStateCollector(this, null) as suspend (Any?) -> Unit)
}
