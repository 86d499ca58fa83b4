/*
 * Hands every view model state, one after another, to an EffectAdapter bound to this screen.
 */
package otp

import effects2.EffectAdapter
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity

suspend fun FanCOTPActivity.collectStateJob() {
    viewModel.stateFlow.collect(EffectAdapter(this, 19))
}
