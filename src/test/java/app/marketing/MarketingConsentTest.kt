package app.marketing

import android.os.Looper
import feed.AppViewModel
import feed.HandleFlowAfterSelectingRegion
import feed.MarketingPopupEffect
import feed.getMarketingResult
import feed.setMarketingResult
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.ui.activities.main.MainActivity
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

// Job 32: the marketing-consent flow of the app's shared view model (AppViewModel), as it runs after the region is
// chosen: a stored answer is sent to the backend once; with none, the popup's state is asked for.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class MarketingConsentTest {

    private fun appViewModel(stored: String): AppViewModel {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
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

    @Test
    fun withoutAnAnswerThePopupStateIsAskedFor() {
        val viewModel = appViewModel("NONE")

        viewModel.handleActionInScope(HandleFlowAfterSelectingRegion.INSTANCE)
        awaitCall("GET /auth/v1/users/advertise-push/popup")

        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/users/advertise-push/popup" in FakeBackend.calls())
        assertTrue(FakeBackend.calls().none { it == "POST /auth/v1/users/advertise-push" })
        // The backend asks for the popup: the answer is kept as refused (sent on the next start) and the popup's
        // effect goes out (nothing in the tree collects it: the popup dialogs are shown by nothing).
        idle()
        assertEquals("REFUSE", (viewModel.sharedPref as SecurePrefs).getMarketingResult())
        assertEquals(MarketingPopupEffect.INSTANCE, viewModel.effectChannel.tryReceive().getOrNull())
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "POST /auth/v1/users/advertise-push" to "true",
            "GET /auth/v1/users/advertise-push/popup" to "true",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
