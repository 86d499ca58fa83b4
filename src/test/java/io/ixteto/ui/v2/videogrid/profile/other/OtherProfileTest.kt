package io.ixteto.ui.v2.videogrid.profile.other

import android.os.Looper
import com.bumptech.glide.e_2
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// Job 10 (other user): another user's profile opens through the app's own navigation and shows
// the profile the backend gives, with that user's public feeds.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class OtherProfileTest {

    @Test
    fun opensAnotherUsersProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        e_2.p0(main, 42)
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(OtherProfileActivity::class.java, intent).setup().get()
        idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OtherProfileFragment>().single()
        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/profiles/42" in FakeBackend.calls())
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().any { it.startsWith("GET /resource/v1/feeds/profile/42/") })
        assertEquals("other_one", fragment.viewModel.profileInfo.value!!.nickname)
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
    }

    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/profiles/42" to """{"id":42,"nickname":"other_one","name":"Other","followerCount":3,"followingCount":1,"isPublic":true}""",
                "/resource/v1/feeds/profile/42/view-request-type/PUBLIC" to "[]",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
