package app.login.phone

import app.analytics4.LoginEvent
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import lz.f0_2

/** The phone log-in screen's analytics: logs the sign-in method chosen, as the log-in screen does (code 10). */
class PhoneLoginAnalytics {
    fun logMethod(method: String) {
        f0_2.trackEvent(LoginEvent(method, 10))
    }
}

internal fun LoginWithPhoneActivity.analytics(): PhoneLoginAnalytics = PhoneLoginAnalytics()
