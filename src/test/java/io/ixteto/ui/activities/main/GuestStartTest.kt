package io.ixteto.ui.activities.main

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.benefits.BenefitsNavFragment
import app.home.HomeNavFragment
import app.navsearch.MainFeatureNavSearchFragment
import app.profilenav.ProfileNavItem
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// Job 1: the program starts as Android starts it (IxteToApp from the manifest, then the launcher
// activity), signs in as a guest and lands on the main tabs, against the local fake backend.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class GuestStartTest {

    @Test
    fun startsAsGuestOnTheTabs() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val start = (activity.supportFragmentManager.fragments[0] as HomeNavFragment).viewModel
        // The backend answers on OkHttp's threads: the main looper runs until both checks are through (10 s at most).
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!(start.cookieReady.value && start.versionChecked.value) && System.currentTimeMillis() < deadline)

        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        val calls = FakeBackend.calls()
        assertTrue(calls.toString(), "GET /config/v1/app-version" in calls && "GET /config/v1/s3/signed-cookie" in calls)
        val pager = activity.findViewById<ViewPager2>(R.id.vpMain)
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(
            listOf(HomeNavFragment::class, MainFeatureNavSearchFragment::class, BenefitsNavFragment::class, ProfileNavItem::class),
            activity.supportFragmentManager.fragments.map { it::class },
        )
        // The home tab's start checks took the backend's answers: cookie and version are through.
        assertTrue(start.cookieReady.value && start.versionChecked.value)
    }

    // IxteToApp starts Koin once per process; the next test's application starts it again.
    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
