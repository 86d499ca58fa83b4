package io.ixteto.ui.activities.maintenance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.activities.warning.WarningActivity
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import okhttp3.mockwebserver.MockResponse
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

// Job 30: the service gates. A call answered with the server's maintenance error opens the maintenance screen,
// which shows the notice from config/v1/service-maintenance; too many requests (429) open the abuse lock.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SandboxGles::class, SandboxAbi::class])
class ServiceGateTest {

    private fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun maintenanceErrorOpensTheNotice() {
        FakeBackend.failures["/config/v1/app-version"] =
            MockResponse().setResponseCode(500).setBody("""{"header":{"isSuccessful":false,"errorCode":"05"}}""")
        startApp()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(FakeBackend.calls().toString(), "GET /config/v1/service-maintenance" in FakeBackend.calls())
        assertTrue(texts(screen.window.decorView).toString(), "Back soon" in texts(screen.window.decorView))
    }

    @Test
    fun tooManyRequestsOpenTheAbuseLock() {
        FakeBackend.failures["/config/v1/app-version"] = MockResponse().setResponseCode(429)
        startApp()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WarningActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(WarningActivity::class.java, intent).setup()
    }

    @After
    fun stopApp() {
        FakeBackend.failures.clear()
        stopKoin()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/config/v1/service-maintenance" to
                """{"isActivate":true,"startDateTime":"2026-12-13 01:00:00","endDateTime":"2026-12-13 03:00:00","en_US":"Back soon","ko_KR":"Back soon"}""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
