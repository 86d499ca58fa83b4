/*
 * Receives incoming links and either hands the launch to MainActivity or resolves the link itself
 * and closes. With the main screen visible or a relaunch from history, onCreate runs
 * startDeepLinkFlow. Otherwise it restarts MainActivity in a fresh task carrying this intent's
 * extras and data. startDeepLinkFlow opens a link from extras or a notification directly, and
 * otherwise registers with AppsFlyer so the result arrives in onDeepLinking. fromRelaunch is set
 * in onCreate and read later in onDeepLinking.
 */
package io.ixteto.ui.activities.deeplink

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.bundle.Types
import app.actions.AuthHost
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status
import com.bumptech.glide.NavigationHelpers
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.activities.warning.WarningActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.debug.tracing.ActivityLifecycleTracker
import app.main.flow.MainViewModel2 as MainViewModel

class DeepLinkActivity : AuthHost(), DeepLinkListener {

    private val viewModel: MainViewModel by viewModel()
    /**
     * Set in onCreate before the AppsFlyer subscription that leads to onDeepLinking.
     */
    private var fromRelaunch = false

    override fun getLayoutId(): Int {
       return R.layout.activity_deep_link
    }

    override fun restoreState(savedInstanceState: Bundle?) {}

    override fun startObserving() {
        viewModel.loadData()
        checkExistingDeeplink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainVisible = ActivityLifecycleTracker.isMainActivityVisible

        // True when the activity was reopened from the recent-apps list, where the old intent is
        // delivered again.
        fromRelaunch = (intent.flags and FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
        // Without a visible main screen, a fresh start of the main screen replaces this one
        if (mainVisible|| fromRelaunch) {
            startDeepLinkFlow()
        }else{
            // CLEAR_TASK with NEW_TASK drops the existing task, so MainActivity starts alone and
            // receives the link data itself.
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_CLEAR_TASK
                this@DeepLinkActivity.intent?.extras?.let { putExtras(it) }
                data = this@DeepLinkActivity.intent?.data
            })
            finish()
        }
    }

    private fun startDeepLinkFlow() {
        // A link in extras wins over a notification link, which wins over AppsFlyer resolution.
        if (intent?.extras?.containsKey("deepLink") == true) {

            val deepLink = intent?.extras?.getString("deepLink") ?: ""
            NavigationHelpers.openDeepLink(this, deepLink)
            finish()

        }
        else if (intent?.getBooleanExtra("from_noti_key", false) == true) {
            // Notification launches carry the link in the intent data; a missing value becomes an
            // empty string and is still passed on.
            val deepLink = intent.dataString ?:""
            NavigationHelpers.openDeepLink(this, deepLink)

            finish()
        }
        else {

            // The activity stays open here until AppsFlyer calls onDeepLinking.
            AppsFlyerLib.getInstance().subscribeForDeepLink(this)

        }
    }

    private fun checkExistingDeeplink() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the check is cancelled with the activity; signed-out
            // users skip navigateViaAppFlyer.
            if (Types.isLoggedIn(this@DeepLinkActivity)) {
                navigateViaAppFlyer(this@DeepLinkActivity)
            }
        }
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        // A replayed launch from history restarts MainActivity instead of following the old link.
        if (fromRelaunch) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_CLEAR_TASK
            })
            return

        }
        // finish() only schedules closing, so NOT_FOUND and error results still continue to the
        // lookup below.
        when (result.status) {
            Status.FOUND -> Timber.d("Deep link found")
            Status.NOT_FOUND -> {
                Timber.d("Deep link not found")
                finish ()
            }
            else -> {
                val dlError = result.error
                Timber.d("There was an error getting Deep Link data: $dlError")
                finish ()
            }
        }

        val deepLinkObj = result.deepLink

        try {
            Timber.d("The DeepLink data is: $deepLinkObj")
        } catch (e: Exception) {
            Timber.d("DeepLink data came back null")
            finish ()
        }

        try{
            // Uses deepLinkValue, or the link parameter when that is null.
            val deepLinkStr = deepLinkObj.deepLinkValue ?: deepLinkObj.getStringValue("link")
            Timber.d("The DeepLink will route to: $deepLinkStr")

            // Links containing onelink.me are not opened, and no link opens while WarningActivity
            // is in the foreground.
            if (deepLinkStr != null && !deepLinkStr.contains("onelink.me"
            )){
                if (WarningActivity.isForeground.not())
                     NavigationHelpers.openDeepLink(this, deepLinkStr)
                 }
        } catch (e: Exception) {
            Timber.d("There's been an error: $e")

        }
        // Reached on every path past the relaunch check, so the activity closes after one result.
        finish ()

    }

    /**
     * Starts MainActivity with a navigate_value extra plus any given bundle, clearing activities
     * above an existing MainActivity in the task, then closes this screen.
     */
    fun openMainScreen(navigateTo : Int, bundle : Bundle?) {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("navigate_value", navigateTo)
            bundle?.let {
                putExtras(it)
            }
            setFlags(FLAG_ACTIVITY_CLEAR_TOP)

        }
        startActivity(intent)
        finish ()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
