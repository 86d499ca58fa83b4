package io.ixteto.ui.v2.feed.other_video_list.single

import android.os.Looper
import app.binding.VideoListBindingBase
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.ivBack
import app.feed7.layoutSound
import app.feed7.tvName
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import launch.FakeBackend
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// A video opened by its id (NavigationHelpers.openVideo, as links and notifications open one) loads the feed
// from the backend into the single-video list, whose player is handed the video's address; the
// author's name opens the author's profile, its sound the sound's page, and the close button closes the list.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class SingleVideoTest {

    /** Opens the video 11 as a link does, and gives its screen once the list has settled. */
    private fun openVideo(): SingleVideoActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        NavigationHelpers.openVideo(main, null, "11")

        val activity = Robolectric.buildActivity(SingleVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(200) }
        return activity
    }

    @Test
    fun opensTheVideoOfAnId() {
        val activity = openVideo()

        assertFalse(activity.isFinishing)
        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/feeds/11" in FakeBackend.calls())
        val list = (activity.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
        assertEquals(1, list.feedList.itemCount)
        assertEquals(11, list.feedList.itemAt(0).id)
        assertEquals("https://cdn.example/v11.m3u8", list.playerController.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The load's loading dialog is gone once the feed came.
        assertEquals(listOf<Boolean>(), ShadowDialog.getShownDialogs().map { it.isShowing }.filter { it })
        Screenshot.of(activity, "single-video")
    }

    @Test
    fun opensTheAuthorsProfileAndCloses() {
        val activity = openVideo()
        val list = (activity.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()

        // The author's name on the video opens the author's profile.
        list.currentHolder()!!.binding.tvName.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(OtherProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(5, profile.getIntExtra("PROFILE_ID", 0))

        // The video's sound opens the sound's page.
        list.currentHolder()!!.binding.layoutSound.performClick()
        val sound = shadowOf(activity).nextStartedActivity
        assertEquals(SoundVideoGridActivity::class.java.name, sound.component!!.className)
        assertEquals(5, sound.getIntExtra("SOUND_ID", 0))

        // The close button closes the list.
        list.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        const val FEED = """{"id":11,"content":"hello","videoUrl":"https://cdn.example/v11.m3u8","thumbnailUrl":"https://cdn.example/t11.jpg","likeCount":3,"replyCount":1,"isLike":false,"isAllowReply":true,"profile":{"id":5,"nickname":"ann"},"sound":{"id":5,"type":"SOUND","title":"Song","artist":"A"}}"""

        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf("/resource/v1/feeds/11" to FEED))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
