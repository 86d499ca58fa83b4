package app.login.phone

import flowutil.collectState
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class ObserveOtherLoadingSuspend(private val activity: LoginWithPhoneActivity) {
    suspend fun run() {
        // Drives the same loading indicator from countryViewModel's uiState.
        collectState(activity.countryViewModel.uiState, ShowLoadingReference(activity, 1))
    }
}
