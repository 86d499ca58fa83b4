package app.marketing

import android.os.Looper
import feed.AppViewModel
import feed.HandleFlowAfterSelectingRegion
import feed.getMarketingResult
import feed.setMarketingResult
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.userregion.RegionSelectionActivity
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// The marketing-consent flow of the app's shared view model (AppViewModel), as it runs after the region is
// chosen: a stored answer is sent to the backend once; with none, the popup's state is asked for, and the main
// screen shows the popup, whose buttons send the answer.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class MarketingConsentTest {

    private lateinit var activity: MainActivity

    private fun appViewModel(stored: String): AppViewModel {
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle()
        FakeBackend.requests.clear()
        return GlobalContext.get().get<AppViewModel>().also { (it.sharedPref as SecurePrefs).setMarketingResult(stored) }
    }

    private fun idle() = repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(200) }

    /** Idles until the backend got [call] (the use cases answer on the IO dispatcher), for at most 20 s. */
    private fun awaitCall(call: String) {
        val end = System.currentTimeMillis() + 20_000
        while (call !in FakeBackend.calls() && System.currentTimeMillis() < end) idle()
    }

    @Test
    fun storedConsentIsSentOnce() {
        val viewModel = appViewModel("ACCEPT")

        viewModel.handleActionInScope(HandleFlowAfterSelectingRegion.INSTANCE)
        awaitCall("POST /auth/v1/users/advertise-push")

        val sent = FakeBackend.requests.single { it.path == "/auth/v1/users/advertise-push" }
        assertEquals("POST", sent.method)
        assertEquals("""{"isAllow":true}""", sent.body.readUtf8())
        assertEquals("NONE", (viewModel.sharedPref as SecurePrefs).getMarketingResult())
    }

    /**
     * With no stored answer, the region screen closes (its close button hides the region list, then ends the screen): the
     * popup's state is asked for; the backend asks for the popup, and MainActivity shows it.
     */
    private fun popup(): MarketingPopupDialog {
        val viewModel = appViewModel("NONE")
        val region = Robolectric.buildActivity(RegionSelectionActivity::class.java).setup()
        val fragment = region.get().supportFragmentManager.fragments.filterIsInstance<RegionSelectionFragment>().single()
        repeat(2) { fragment.binding!!.btnClose.performClick(); idle() }
        assertTrue(region.get().isFinishing)
        region.pause().stop().destroy()
        awaitCall("GET /auth/v1/users/advertise-push/popup")
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && activity.supportFragmentManager.findFragmentByTag("MarketingPopupDialog") == null) idle()
        assertTrue(FakeBackend.calls().none { it == "POST /auth/v1/users/advertise-push" })
        // the answer is kept as refused (sent on the next start) until a button sends one
        assertEquals("REFUSE", (viewModel.sharedPref as SecurePrefs).getMarketingResult())
        return activity.supportFragmentManager.findFragmentByTag("MarketingPopupDialog") as MarketingPopupDialog
    }

    // "Later" with the box checked refuses and asks not to be asked for 30 days.
    @Test
    fun laterRefusesForThirtyDays() {
        val popup = popup()
        popup.binding!!.checkBox.isChecked = true
        popup.binding!!.descriptionText.performClick()
        awaitCall("POST /auth/v1/users/advertise-push")
        idle()

        assertEquals("""{"isAllow":false}""", FakeBackend.requests.single { it.path == "/auth/v1/users/advertise-push" }.body.readUtf8())
        assertTrue(FakeBackend.requests.toString(), FakeBackend.requests.any { it.method == "POST" && it.path == "/auth/v1/users/advertise-push/popup?day=30" })
        assertTrue(popup.isRemoving || !popup.isAdded)
    }

    @Test
    fun agreeSendsTheConsent() {
        val popup = popup()
        popup.binding!!.actionButton.performClick()
        awaitCall("POST /auth/v1/users/advertise-push")

        assertEquals("""{"isAllow":true}""", FakeBackend.requests.single { it.path == "/auth/v1/users/advertise-push" }.body.readUtf8())
        assertEquals("NONE", (popup.appViewModel.sharedPref as SecurePrefs).getMarketingResult())
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "POST /auth/v1/users/advertise-push" to "true",
            "GET /auth/v1/users/advertise-push/popup" to "true",
            "POST /auth/v1/users/advertise-push/popup" to "true",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
