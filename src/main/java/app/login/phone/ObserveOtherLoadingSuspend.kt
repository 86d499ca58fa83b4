package app.login.phone

import t4.collectWith
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class ObserveOtherLoadingSuspend(private val activity: LoginWithPhoneActivity) {
    suspend fun run() {
        // Drives the same loading indicator from countryViewModel's loading state (the account check).
        collectWith(activity.countryViewModel.loading, ShowLoadingReference(activity, 1))
    }
}
