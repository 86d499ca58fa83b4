package io.ixteto.ui.activities.deeplink

import app.actions.AuthHost
import app.bundle.Types
import com.appsflyer.AppsFlyerLib

/** Whether a user is signed in, as the host screen knows it. */
fun Types.isLoggedIn(host: AuthHost): Boolean = host.isLoggedIn()

/** Hands the activity's intent to AppsFlyer, which resolves its link and calls the activity's onDeepLinking. */
fun navigateViaAppFlyer(activity: DeepLinkActivity) {
    AppsFlyerLib.getInstance().performOnDeepLinking(activity.intent, activity)
}
