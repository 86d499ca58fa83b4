package io.ixteto.ui.fragments.main.benefits

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.event.list.EventData
import io.ixteto.th.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// Job 22: the benefits tab (MainActivity's third page) shows its screen, loads the events and lists the running ones.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class BenefitsTest {

    @Test
    fun benefitsTabListsTheRunningEvents() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idleUntil { "GET /config/v1/s3/signed-cookie" in FakeBackend.calls() }
        main.findViewById<ViewPager2>(R.id.vpMain).currentItem = 2
        lateinit var list: RecyclerView
        idleUntil {
            val screen = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BenefitsFragment>().firstOrNull()
            screen?.view?.let { list = it.findViewById(R.id.rcvEvent) }
            screen != null && (list.adapter?.itemCount ?: 0) > 0
        }

        assertTrue(FakeBackend.calls().toString(), "GET /resource/v1/events" in FakeBackend.calls())
        val rows = (list.adapter as app.event.list.EventAdapter).currentList
        assertEquals(listOf("7"), rows.map { (it as EventData).id })
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/events" to """[{"id":7,"imageUrl":"","linkUrl":"https://events.invalid/7","clickTrackingCode":"e7","startDateTime":"2026-12-01 00:00:00","endDateTime":"2026-12-31 00:00:00","isEnd":false},{"id":8,"imageUrl":"","linkUrl":"","clickTrackingCode":"e8","startDateTime":"2026-11-01 00:00:00","endDateTime":"2026-11-30 00:00:00","isEnd":true}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
