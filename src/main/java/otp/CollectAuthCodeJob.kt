/*
 * Passes each auth code to SetOtpCoroutine, and a newer code cancels handling of the older one.
 */
package otp

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun FanCOTPActivity.collectAuthCodeJob() {
    viewModel.authCodeFlow.collectLatest(SetOtpCoroutine(this, null) as suspend (Any?) -> Unit)
}
