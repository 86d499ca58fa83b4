/*
 * Invokes ClearLoadingJob(self) with each loadingState value while collection keeps running.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

suspend fun LoginStateCollector(self: LoginWithPhoneActivity) {
    self.viewModel.loadingState
        .collect { isLoading -> ClearLoadingJob(self)(isLoading) }
}
