/*
 * Application class that runs process-wide setup in onCreate and observes the whole process
 * lifecycle through ProcessLifecycleOwner. Startup runs in a fixed order: crash reporting and
 * lifecycle hooks, module initializers, the cached app locale, then the device ID is handed to
 * every analytics tracker and to DomainModule's shared items. The AppViewModel is looked up from
 * Koin lazily and reused for profile checks, the thumbnail and the session cache. Screen-switching
 * helpers start the warning or maintenance activity in a new task, the maintenance one at most
 * once per process.
 */
package io.ixteto.app

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.callbacks.DatabaseCallback
import app.analytics.TrackerHub
import app.util2.CoroutineLauncher
import feed.AppViewModel
import feed.NetworkCallbackMonitor
import app.prefs2.AuthLocalRepoImpl
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.ixteto.app.initializer.ChatInitializer
import io.ixteto.app.initializer.KakaoInitializer
import io.ixteto.app.initializer.ModuleInitializer
import io.ixteto.di.modules.DomainModule
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.activities.maintenance.MaintenanceActivity
import io.ixteto.ui.activities.warning.WarningActivity
import java.util.concurrent.atomic.AtomicBoolean
import app.debug.tracing.ActivityLifecycleTracker
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import caching.prefs.CachingPreferencesImpl
import com.facebook.FacebookSdk

class IxteToApp : Application(),
    DefaultLifecycleObserver {

    /**
     * Resolved on first access, which in onCreate happens only after the module initializers have
     * run.
     */
    private val mainViewModelLazy = kotlin.lazy {
        get<AppViewModel>()
    }

    private val appSettingsLazy: Lazy<NetworkCallbackMonitor> = inject()

    val mainViewModel: AppViewModel
        get() = mainViewModelLazy.value

    val thumbnailUrl: String?
        get() {
            // Null when no profile is cached; the cast throws if authLocalRepository is another
            // implementation.
            val profile = (mainViewModel.authLocalRepository as AuthLocalRepoImpl).cachingMyProfile
            return profile?.thumbnailUrl
        }


    /** The signed-in session's cache (the grid rows compare their videos' writers with its user). */
    fun session(): AuthLocalRepoImpl = mainViewModel.authLocalRepository as AuthLocalRepoImpl

    private val maintenanceShown = AtomicBoolean(false)

    /** Whether the app's process is in the background; the main screen clears it when it opens. */
    val isInBackground = AtomicBoolean(true)

    override fun onCreate() {
        super<Application>.onCreate()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Initialize different modules
        ModuleInitializer().init(this)
        ChatInitializer().init(this)
        KakaoInitializer().init(this)

        val currentLang = (mainViewModel.settingLocalRepo as CachingPreferencesImpl).cachingLanguage
        CoroutineLauncher.setAppLocale(this, currentLang)

        // Retrieve the Android Device ID
        var deviceId: String? = null

        FacebookSdk.hasCustomTabsPrefetching = false
        // ANDROID_ID lookup failures are swallowed, leaving deviceId null.
        try {
            deviceId = Settings.Secure.getString(
                this@IxteToApp.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
        }

        // Every tracker is configured before the onDelete loop below, since AppFlyersTracker
        // initialises the AppsFlyer SDK in onConfigure and sets the customer user id from
        // onDelete.
        TrackerHub.trackers.values.forEach { t: DatabaseCallback ->
            t.onConfigure(this@IxteToApp)
        }


        TrackerHub.trackers.values
            .forEach { t: DatabaseCallback -> t.onDelete(deviceId) }

        // A null ID is stored as an empty string so the pair always has a non-null value.
        DomainModule.getItems().add(
            Pair(
                "device-id",
                if (deviceId == null) "" else deviceId
            )
        )

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        // Forces creation of the network callback monitor
        val appSettingsManager = appSettingsLazy.value
    }


    override fun onResume(owner: LifecycleOwner) {
        mainViewModel.cachingProfileCheck()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Runs when the whole app leaves the foreground, not when a single activity stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        isInBackground.set(true)
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    fun openWarningScreen() {
        val intent: Intent = Intent(this, WarningActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }

    fun openMaintenanceScreen() {
        // compareAndSet lets only the first caller through, even across threads; the flag is never
        // reset, so later calls do nothing.
        if (!maintenanceShown.compareAndSet(
                false,
                true
            )
        ) return  // Already shown, skip

        val intent = Intent(this, MaintenanceActivity::class.java)
        // CLEAR_TASK also removes the activities already in the task, so no earlier screen stays
        // beneath the maintenance screen.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        MainActivity.clearBackgroundFlag = false
        this.startActivity(intent)
    }
}
