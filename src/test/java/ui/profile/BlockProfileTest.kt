/*
 * Drives the block and unblock of profile 42 through the app's screens against FakeBackend,
 * checking both the requests sent and what the screens show. The main activity starts first, then
 * the profile activity from the intent main started. Before each click the test swaps the
 * backend's answer for the profile, so the reload after the block or unblock reads the new state;
 * endTest in @After brings back the class's routes.
 */
package ui.profile

import android.graphics.Color
import android.os.Looper
import androidx.core.view.drawToBitmap
import app.binding.UserProfileBinding
import app.prefs2.AuthLocalRepo
import com.bumptech.glide.NavigationHelpers
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import launch.FakeBackend
import otherprofile.OtherProfileHeaderAdapter
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// On another user's profile, a signed-in viewer's the options sheet's block row blocks the user, and the
// blocked profile's header unblocks it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class BlockProfileTest {

    @Test
    fun blocksAndUnblocksFromTheOptionsSheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // A signed-in viewer (the chat mirrors the block under the viewer's cached profile id).
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        NavigationHelpers.openProfile(main, 42)
        // Robolectric starts no activity by itself: the profile activity is built from the intent
        // main started, read from main's shadow.
        val activity = Robolectric.buildActivity(OtherProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single()

        // Once blocked, the backend gives the profile as blocked.
        FakeBackend.routes["/auth/v1/profiles/42"] = BLOCKED
        // The route changes before the click, so each read of profile 42 after the block answers
        // isBlock true.
        chooseBlockRow(fragment, screenshot = true)
        // calls() drops the query, so the block request matches with any parameters; the list is
        // the failure message.
        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/blocks/42/block" in FakeBackend.calls())
        assertTrue(fragment.viewModel.isBlocked())

        // The blocked profile's header shows the unblock button in place of follow; it unblocks, and the feeds load again.
        FakeBackend.routes["/auth/v1/profiles/42"] = PROFILE
        val header = fragment.binding.list.findViewHolderForAdapterPosition(0) as OtherProfileHeaderAdapter.HeaderHolder
        assertEquals(listOf(true, false), listOf(header.binding.moreButton.isShown, header.binding.followButton.isShown))
        // Its counts show no number (no -1).
        val counts = (header.binding as UserProfileBinding).let { listOf(it.followerCountView, it.followingCountView, it.postCountView) }
        assertTrue(counts.map { it.text }.toString(), counts.none { "-1" in it.text })
        Screenshot.of(activity, "profile-blocked")
        // Any GET under profile 42's feeds counts, whatever its type or page and whether it got an
        // answer or a 404; this count is the base for the last assertion.
        val feedCalls = FakeBackend.calls().count { it.startsWith("GET /resource/v1/feeds/profile/42/") }
        header.binding.moreButton.performClick()
        idle()
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/blocks/42/unblock" in FakeBackend.calls())
        assertFalse(fragment.viewModel.isBlocked())
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().count { it.startsWith("GET /resource/v1/feeds/profile/42/") } > feedCalls)
    }

    private fun chooseBlockRow(fragment: OtherProfileFragment, screenshot: Boolean = false) {
        // The toolbar's options button shows on another user's profile.
        val options = fragment.binding.emptyState.btnOption
        assertTrue(options.isShown)
        // It draws its icon in the toolbar's white action colour.
        assertEquals(Color.WHITE, options.drawToBitmap().let { it.getPixel(it.width / 2, it.height / 2) })
        options.performClick()
        idle()
        // The sheet is a child fragment of the profile fragment and also its own dialog, so its
        // picture comes from its own window.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<OtherProfileOptionsSheet>().single()
        if (screenshot) Screenshot.of(sheet.requireDialog().window!!.decorView, "profile-options")
        sheet.binding!!.tvBlock.performClick()
        idle()
    }

    /**
     * Each of the 20 passes moves the main looper 200 ms, then sleeps 100 ms while the backend's
     * threads answer, so one call gives 4 s of looper time and at least 2 s of real time.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        // BLOCKED is PROFILE with isBlock true.
        const val PROFILE = """{"id":42,"nickname":"other_one","name":"Other","isPublic":true}"""
        const val BLOCKED = """{"id":42,"nickname":"other_one","name":"Other","isPublic":true,"isBlock":true}"""

        // Bare paths answer any method; the block and unblock routes name theirs, and their true
        // bodies go out in the success envelope.
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/profiles/42" to PROFILE,
                "/resource/v1/feeds/profile/42/view-request-type/PUBLIC" to "[]",
                "POST /resource/v1/blocks/42/block" to "true",
                "DELETE /resource/v1/blocks/42/unblock" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
