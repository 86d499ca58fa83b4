/*
 * Passes each countdown value to UpdateOtpStateCoroutine, and a newer tick cancels handling of the
 * previous one.
 */
package otp

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun FanCOTPActivity.collectCountdownFlowJob() {
    viewModel.countdownFlow.collectLatest(UpdateOtpStateCoroutine(this, null) as suspend (Any?) -> Unit)
}
