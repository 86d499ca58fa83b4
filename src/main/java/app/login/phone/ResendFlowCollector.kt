/*
 * Invokes LoginStartLambda(self, null) as a suspend function on each secondaryViewModel action.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

suspend fun ResendFlowCollector(self: LoginWithPhoneActivity) {
    self.secondaryViewModel.actions
        .collect { action -> (LoginStartLambda(self, null) as suspend (Any?) -> Unit).invoke(action) }
}
