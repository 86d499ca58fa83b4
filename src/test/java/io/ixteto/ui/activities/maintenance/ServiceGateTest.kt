package io.ixteto.ui.activities.maintenance

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.interceptor.ServerErrorInterceptor
import io.ixteto.ui.activities.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import io.ixteto.ui.activities.warning.WarningActivity
import launch.FakeBackend
import launch.Screenshot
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The service gates. A call answered with the server's maintenance error opens the maintenance screen,
// which shows the notice from config/v1/service-maintenance; too many requests (429) open the abuse lock.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class ServiceGateTest {

    /** The screen that the gate opens; the main screen's permission request (no component) may come first and is passed over. */
    private fun startApp(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The startup calls answer on the fake backend's thread: wait (real time) until the gate opens its screen.
        val deadline = System.currentTimeMillis() + 20_000
        var screen: Intent? = null
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
            while (screen == null) screen = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.component != null }
        } while (screen == null && System.currentTimeMillis() < deadline)
        return screen
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun maintenanceErrorOpensTheNotice() {
        FakeBackend.failures["/config/v1/app-version"] =
            MockResponse().setResponseCode(500).setBody("""{"header":{"isSuccessful":false,"errorCode":"05"}}""")
        val intent = startApp()!!
        assertEquals(MaintenanceActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        // The notice comes from a call off the main thread: wait for it a few seconds.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("Back soon" in texts(screen.window.decorView)) break
            Thread.sleep(100)
        }
        assertTrue(FakeBackend.calls().toString(), "GET /config/v1/service-maintenance" in FakeBackend.calls())
        assertTrue(texts(screen.window.decorView).toString(), "Back soon" in texts(screen.window.decorView))
        Screenshot.of(screen, "maintenance")
    }

    @Test
    fun tooManyRequestsOpenTheAbuseLock() {
        FakeBackend.failures["/config/v1/app-version"] = MockResponse().setResponseCode(429)
        val intent = startApp()!!
        assertEquals(WarningActivity::class.java.name, intent.component!!.className)
        Screenshot.of(Robolectric.buildActivity(WarningActivity::class.java, intent).setup().get(), "warning")
    }

    // The error interceptor's other branches: a server error with another code, or another failing status with
    // a body, is sent once more; "201" is not.
    @Test
    fun otherServerErrorsAreSentOnceMore() {
        FakeBackend.failures["/retry"] = MockResponse().setResponseCode(500).setBody("""{"header":{"errorCode":"99"}}""")
        FakeBackend.failures["/final"] = MockResponse().setResponseCode(500).setBody("""{"header":{"errorCode":"201"}}""")
        FakeBackend.failures["/busy"] = MockResponse().setResponseCode(503).setBody("busy")
        val client = OkHttpClient.Builder().addInterceptor(ServerErrorInterceptor(RuntimeEnvironment.getApplication())).build()
        for (path in listOf("retry", "final", "busy")) {
            client.newCall(Request.Builder().url(System.getProperty("ixteto.api.url") + path).build()).execute().close()
        }
        assertEquals(listOf("GET /retry", "GET /retry", "GET /final", "GET /busy", "GET /busy"),
            FakeBackend.calls().filter { it.endsWith("retry") || it.endsWith("final") || it.endsWith("busy") })
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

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
