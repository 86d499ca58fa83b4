/*
 * Drives a report of profile 42 through the profile's options sheet and then the report sheet,
 * with no sign-in step. It then checks the one request that reaches FakeBackend's report route,
 * and that the sheet closes. The activities start as on a device: main first, then the profile
 * activity from the intent main started.
 */
package ui.profile

import android.os.Looper
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import report.ReportMenuFragment
import java.time.Duration

// On another user's profile, the options sheet's report row opens the report sheet; a reason chosen there
// reports the profile with that reason.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class ReportProfileTest {

    @Test
    fun reportsTheProfileWithTheChosenReason() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        NavigationHelpers.openProfile(main, 42)
        // The profile activity is built from the intent main started, read from main's shadow.
        val activity = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single()
        fragment.binding.emptyState.btnOption.performClick()
        idle()
        // The options sheet is a child fragment of the profile fragment; the report sheet its row
        // opens is found in that same child fragment manager.
        fragment.childFragmentManager.fragments.filterIsInstance<OtherProfileOptionsSheet>().single().binding!!.tvReport.performClick()
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<ReportMenuFragment>().single()
        Screenshot.of(sheet.requireDialog().window!!.decorView, "profile-report")
        val reasons = sheet.binding!!.recyclerView
        // A measure spec of 0 is UNSPECIFIED; measuring and laying out the list at 1080 by 1920 px
        // binds its rows, so findViewHolderForAdapterPosition finds a holder for position 2.
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        // the third reason: violence
        reasons.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        // single fails when the report was sent no times or more than once; the path compared
        // carries no query.
        val report = FakeBackend.requests.single { it.path == "/resource/v1/voc/report" }
        assertEquals("POST", report.method)
        // The body is compared as exact text, so field order and spacing count; readUtf8 consumes
        // the recorded body.
        assertEquals("""{"profile_id":42,"reason":"VIOLENCE"}""", report.body.readUtf8())
        // the report went through: the sheet closes
        assertTrue(fragment.childFragmentManager.fragments.none { it is ReportMenuFragment })
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/profiles/42" to """{"id":42,"nickname":"other_one","name":"Other","isPublic":true}""",
                "/resource/v1/feeds/profile/42/view-request-type/PUBLIC" to "[]",
                "POST /resource/v1/voc/report" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
