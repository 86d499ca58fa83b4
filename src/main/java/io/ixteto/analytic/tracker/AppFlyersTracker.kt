package io.ixteto.analytic.tracker

import android.content.Context
import app.callbacks.DatabaseCallback
import app.tracking.TrackerGroup
import com.appsflyer.AppsFlyerLib
import nativelib.NativeLib

class AppFlyersTracker : DatabaseCallback() {
    /**
     * The SDK instance is fetched on first use, after init has loaded the library.
     */
    private val appsFlyerLazy: Lazy<AppsFlyerLib> = kotlin.lazy { AppsFlyerLib.getInstance() }
    private lateinit var context: Context

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    private fun g(s: Boolean): String = NativeLib.appsFlyerKey()

    init {
        // Must run before g is called in onConfigure, or the external call throws
        // UnsatisfiedLinkError.
        NativeLib.load()
    }

    override fun onConfigure(context: Context) {
        this.context = context
        // Initialize the AppsFlyer SDK
        appsFlyerLib.init(g(false), null, context)
        // start must follow init.
        appsFlyerLib.start(context)
    }

    override fun onOpen(event: TrackerGroup) {
        // Uses the context saved in onConfigure. Called earlier, it throws
        // UninitializedPropertyAccessException.
        appsFlyerLib.logEvent(this.context, event.name, event.extras)
    }

    /** Hands a new push token to AppsFlyer, which tracks uninstalls through it. */
    fun updateUninstallToken(context: Context, token: String) {
        appsFlyerLib.updateServerUninstallToken(context, token)
    }

    override fun onUpgrade(propertyName: String, newVersion: String?) {
    }

    override fun onDelete(entityType: String?) {
        // The value becomes the AppsFlyer customer user id. IxteToApp passes the device ID here,
        // which may be null.
        appsFlyerLib.setCustomerUserId(entityType)

    }

    val appsFlyerLib: AppsFlyerLib
        get() = appsFlyerLazy.value
}
