/*
 * Collects the view model's otpFlow, handing each value to an EffectAdapter for this activity.
 */
package app.otp

import effects2.EffectAdapter
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

internal suspend fun TVOTPActivity.observeOtpFlow() {
    otpViewModel.otpFlow.collect(EffectAdapter(this))
}
