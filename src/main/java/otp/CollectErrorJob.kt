/*
 * Passes each error message to ShowErrorCoroutine, and a newer message cancels handling of the
 * previous one.
 */
package otp

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun FanCOTPActivity.collectErrorJob() {
    viewModel.errorFlow.collectLatest(ShowErrorCoroutine(this, null) as suspend (Any?) -> Unit)
}
