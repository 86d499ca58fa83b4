package app.login.phone

import t4.collectWith
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class ObserveLoadingSuspend(private val activity: LoginWithPhoneActivity) {
    suspend fun run() {
        // Mirrors loginViewModel's loading state onto the activity's loading indicator.
        collectWith(activity.loginViewModel.loadingState, ShowLoadingReference(activity, 0))
    }
}
