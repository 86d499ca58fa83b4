package otp

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import t4.i

suspend fun FanCOTPActivity.collectCountdownFlowJob() {
    // Each countdown pair is handed to UpdateOtpStateCoroutine.
    viewModel.countdownFlow.i(UpdateOtpStateCoroutine(this, null))
}
