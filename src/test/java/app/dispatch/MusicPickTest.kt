package app.dispatch

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.sound2.MusicMainFragment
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

// Job 17: the music sheet (MusicBottomSheetFragment, shown as the editor's sound sheet shows it, newInstance with the
// video's length) opens its first page, which loads the sound categories and the recommended sounds and lists them.
// The editor activity that hosts it in the app is not started here: a plain activity hosts the sheet.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class MusicPickTest {
    @Test
    fun opensTheMusicSheetWithRecommendedSounds() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(io.ixteto.th.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val sheet = MusicBottomSheetFragment.newInstance(15_000)
        sheet.show(host.supportFragmentManager, "music")
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

        assertTrue(FakeBackend.calls().containsAll(listOf("GET /resource/v1/sounds/categories", "GET /resource/v1/sounds/recommends")))
        val page = sheet.childFragmentManager.findFragmentByTag("MusicMainTag") as MusicMainFragment
        assertEquals(1, page.soundListHandler.value.itemCount)
    }

    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/sounds/categories" to "[]",
            "/resource/v1/sounds/recommends" to """[{"id":3,"title":"Song","artist":"A","type":"SOUND","streamingUrl":"","mp3Url":"","runningTime":30}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
