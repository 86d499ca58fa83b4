package otp

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import t4.i

suspend fun FanCOTPActivity.collectErrorJob() {
    // Each error is handed to ShowErrorCoroutine for display.
    viewModel.errorFlow.i(ShowErrorCoroutine(this, null))
}
