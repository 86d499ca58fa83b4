/*
 * Robolectric tests that walk the settings activity from the settings list through the account
 * screen to the delete flow, tapping views as a user would while FakeBackend answers the app's
 * HTTP calls from a route map. The companion starts the backend once for the class, each test may
 * replace routes before opening the screen, and endTest runs after every test. Each test seeds the
 * Koin AuthLocalRepo with profile 7 "mina", which later shows up in the result page's title and
 * the DELETE body.
 */
package io.ixteto.ui.fragments.setting.account.delete

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs2.AuthLocalRepo
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.setting.account.delete.tabs.DeletePage2Fragment
import org.koin.core.context.GlobalContext
import io.ixteto.ui.fragments.setting.SettingFragment
import io.ixteto.ui.fragments.setting.SettingScreens
import io.ixteto.ui.fragments.setting.SettingScreens.shown
import io.ixteto.ui.fragments.setting.account.AccountSettingFragment
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Settings -> account -> delete profile: the conditions, the signed-in profile, then delete sends DELETE auth/v1/profiles
// and ends on the main screen; the toolbar's back leaves the delete screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class DeleteAccountTest {

    @Test
    fun deletesTheProfile() {
        val activity = SettingScreens.open()
        GlobalContext.get().get<AuthLocalRepo>().setCachingMyProfile(Profile(id = 7, nickname = "mina"))
        (activity.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        (activity.shown() as AccountSettingFragment).binding.levelText.performClick()
        // Captured before the taps so the result lookup and the toolbar click later use this same
        // fragment.
        val delete = activity.shown() as DeleteFragment
        // The three taps must go in this order; each view is looked up when it is tapped, because
        // the previous tap changes the shown page.
        for (step in listOf(R.id.btn_next, R.id.binding_2, R.id.btn_delete)) {
            // Idling first lets the previous tap's page change settle, so findViewById can reach
            // the next button.
            shadowOf(Looper.getMainLooper()).idle()
            // The name comes from the view's resource entry, e.g. "setting_delete_btn_next".
            Screenshot.of(activity, "setting_delete_" + activity.resources.getResourceEntryName(step))
            activity.findViewById<View>(step).performClick()
        }
        // the result page is titled with the chosen profile
        val result = delete.childFragmentManager.fragments.filterIsInstance<DeletePage2Fragment>().single()
        // single() fails if there is no DeletePage2Fragment or more than one.
        assertEquals("mina", result.requireView().findViewById<TextView>(R.id.text_title).text.toString())
        // The recorded calls are the failure message, so a timeout shows what was requested
        // instead.
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("DELETE /auth/v1/profiles"))
        // "[7]" is a JSON array holding the cached profile's id.
        assertEquals("[7]", FakeBackend.requests.first { it.method == "DELETE" }.body.readUtf8())
        // the deletion ends on the main screen
        val end = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        // Polls for up to 10 seconds in 50 ms steps, idling the main looper each round, until the
        // activity starts another one.
        while (next == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(activity).nextStartedActivity; Thread.sleep(50) }
        // The safe calls make a timeout fail this assertion rather than throw.
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // the toolbar's back leaves the delete screen
        delete.binding.button.performClick()
        assertTrue(activity.shown() is AccountSettingFragment)
    }

    // A tap on delete is taken once: the button is disabled while the deletion runs, and a refused deletion lets it
    // be tapped again; so does a deletion whose closing account fetch is refused, which stays off the main screen.
    @Test
    fun aRefusedDeletionLetsTheButtonBeTappedAgain() {
        // Set before open so the first deletion is refused with failure "1001".
        FakeBackend.routes["DELETE /auth/v1/profiles"] = FakeBackend.failure("1001")
        val activity = SettingScreens.open()
        GlobalContext.get().get<AuthLocalRepo>().setCachingMyProfile(Profile(id = 7, nickname = "mina"))
        (activity.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        (activity.shown() as AccountSettingFragment).binding.levelText.performClick()
        for (step in listOf(R.id.btn_next, R.id.binding_2, R.id.btn_delete)) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(step).performClick()
        }
        // Looked up after the taps; the checks below read its enabled state.
        val button = activity.findViewById<View>(R.id.btn_delete)
        // Returns quietly on timeout; the assertions after each call catch that case.
        fun awaitEnabled() {
            val end = System.currentTimeMillis() + 10_000
            while (!button.isEnabled && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        // Read straight after the tap, before the backend's answer arrives.
        assertFalse(button.isEnabled)
        assertTrue(SettingScreens.awaitCall("DELETE /auth/v1/profiles"))
        awaitEnabled()
        assertTrue(button.isEnabled)
        // Second round: the deletion is accepted, but the account fetch after it is refused.
        FakeBackend.routes["DELETE /auth/v1/profiles"] = "true"
        FakeBackend.routes["GET /auth/v1/users"] = FakeBackend.failure("1001")
        button.performClick()
        assertTrue(SettingScreens.awaitCall("GET /auth/v1/users"))
        awaitEnabled()
        // A null intent means no activity, including the main screen, was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(button.isEnabled)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        // The routes are keyed by "METHOD path" and hold raw JSON bodies.
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "GET /auth/v1/profiles/all" to """[{"id":7,"nickname":"mina"},{"id":8,"nickname":"mina2"}]""",
            "DELETE /auth/v1/profiles" to "true",
            "GET /auth/v1/users" to """{"id":70,"uid":"u7","profileId":8}""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
