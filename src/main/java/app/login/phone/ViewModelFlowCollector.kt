/*
 * Invokes LoginInitLambda(self, null) as a suspend function on each action from viewModel.actions.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

suspend fun ViewModelFlowCollector(self: LoginWithPhoneActivity) {
    self.viewModel.actions
        .collect { action -> (LoginInitLambda(self, null) as suspend (Any?) -> Unit).invoke(action) }
}
