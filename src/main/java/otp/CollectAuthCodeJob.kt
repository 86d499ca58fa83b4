package otp

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import t4.i

suspend fun FanCOTPActivity.collectAuthCodeJob() {
    // Each received auth code is handed to SetOtpCoroutine.
    viewModel.authCodeFlow.i(SetOtpCoroutine(this, null))
}
