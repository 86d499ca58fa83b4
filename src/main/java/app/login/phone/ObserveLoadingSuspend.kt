package app.login.phone

import flowutil.collectState
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class ObserveLoadingSuspend(private val activity: LoginWithPhoneActivity) {
    suspend fun run() {
        // Mirrors loginViewModel's uiState onto the activity's loading indicator.
        collectState(activity.loginViewModel.uiState, ShowLoadingReference(activity, 0))
    }
}
