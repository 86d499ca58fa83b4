package io.ixteto.ui.fragments.setting

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings tests' start: a guest opens the settings screen as ActivityLauncher opens it (destination 11). */
object SettingScreens {
    fun open(): SettingActivity {
        val app = RuntimeEnvironment.getApplication()
        FirebaseAuth.getInstance().signInAnonymously()
        val intent = Intent(app, SettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Whether the app asks the fake backend for [call] within 20 seconds (the calls run off the main thread). */
    fun awaitCall(call: String): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (call in launch.FakeBackend.calls()) return true
            Thread.sleep(100)
        }
        return false
    }

    /** The fragment the settings graph shows now. */
    fun SettingActivity.shown(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
