package scratch

import android.content.Intent
import android.os.Looper
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class HashTagScratchTest {
    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun grid() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val intent = Intent(app, HashTagVideoGridActivity::class.java).putExtra("HASHTAG_ID", 7).putExtra("HASHTAG_NAME", "catdance")
        val grid = Robolectric.buildActivity(HashTagVideoGridActivity::class.java, intent).setup().get()
        settle()
        println("DBG calls=" + FakeBackend.calls())
        println("DBG header=" + grid.videoListUpdater.value.itemCount + " cells=" + grid.gridAdapter.itemCount + " status=" + grid.videoGridUpdater.value.itemCount)
        Screenshot.of(grid, "hashtag-grid")
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf())

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
