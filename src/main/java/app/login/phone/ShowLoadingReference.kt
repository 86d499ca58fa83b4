/*
 * Suspend callback for loading-state collectors that passes each Boolean straight to showLoading.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class ShowLoadingReference(private val activity: LoginWithPhoneActivity, private val kind: Int) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        activity.showLoading(value)
    }
}
