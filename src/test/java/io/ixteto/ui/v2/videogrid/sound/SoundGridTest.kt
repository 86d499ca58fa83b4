package io.ixteto.ui.v2.videogrid.sound

import android.os.Looper
import app.binding.RefreshListBaseBinding
import com.bumptech.glide.NavigationHelpers
import io.ixteto.ui.activities.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.videogrid.adapter.FeedEntityItem
import io.ixteto.ui.v2.feed.other_video_list.sound.SoundVideoListActivity
import java.time.Duration

// A sound's page (opened as a video's sound opens it) shows the sound in its header and lists the videos made
// with it, as the backend gives them.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class SoundGridTest {

    @Test
    fun listsTheSoundsVideos() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavigationHelpers.openSound(main, 5, "SOUND", "Song", "A", 0)
        val grid = Robolectric.buildActivity(SoundVideoGridActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (grid.gridAdapter().getDiffer().currentList.none { it is FeedEntityItem } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/sounds/type/SOUND/5" in FakeBackend.calls())
        assertEquals(listOf(11, 12), grid.gridAdapter().getDiffer().currentList.map { (it as FeedEntityItem).entity.id })
        // The header, the grid and the status row share the screen's list.
        assertEquals(grid.soundAdapter.itemCount + 2 + grid.hashTagAdapter.itemCount,
            (grid.binding as RefreshListBaseBinding).list.adapter!!.itemCount)
        Screenshot.of(grid, "job16_sound_grid")

        // A tapped cell hands on its video's id; the video list opens at that video's place.
        val list = (grid.binding as RefreshListBaseBinding).list
        list.findViewHolderForAdapterPosition(grid.soundAdapter.itemCount + 1)!!.itemView.performClick()
        val opened = shadowOf(grid).nextStartedActivity
        assertEquals(SoundVideoListActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("position", -1))
        // It links to the grid's scope, where the list finds the grid's view model and its videos (else it closes).
        assertEquals(grid.scopeId, opened.getStringExtra("scope_id"))
        val videos = Robolectric.buildActivity(SoundVideoListActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(videos.isFinishing)
        Screenshot.of(videos, "job17_sound_video_list")
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/sounds/type/SOUND/5" to """{"id":5,"title":"Song","artist":"A","type":"SOUND","streamingUrl":"","mp3Url":"","runningTime":30}""",
            "/resource/v1/feeds/sound-type/SOUND/sound-id/5" to
                """[{"id":11,"thumbnailUrl":"https://cdn.example/t11.jpg","profile":{"id":7,"nickname":"a"}},{"id":12,"thumbnailUrl":"https://cdn.example/t12.jpg","profile":{"id":8,"nickname":"b"}}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
