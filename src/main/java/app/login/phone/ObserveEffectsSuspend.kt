/*
 * Routes each intentFlow value through EffectCollector as a phone login effect.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class ObserveEffectsSuspend(private val activity: LoginWithPhoneActivity) {
    suspend fun run() {
        activity.loginViewModel.intentFlow.collect(EffectCollector(activity, 0))
    }
}
