package io.ixteto.ui.v2.settings.otp

import android.content.ClipboardManager
import android.os.Looper
import app.binding.ProgressToolbarBinding
import com.bumptech.glide.e_2
import effects2.OpenFanCOTP
import effects2.OpenTVOTP
import io.ixteto.core.data.model.SettingAuthOTP
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity
import caching.prefs.SettingLocalRepository
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

// Job 24: the TV login code screen (opened by the app's OpenTVOTP action) asks the backend for a code on its resend
// button, shows and keeps it; a refused request shows the try-again title; a kept code shows with its seconds left.
// Job 23's partner (FanC) link code screen, with no code kept, asks for one as it opens.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class OtpCodeTest {

    @Test
    fun tvCodeIsRequestedAndShown() {
        FakeBackend.routes["/auth/v1/users/tv-auth-code"] = "\"483920\""
        val code = openTvCode()
        code.btnResend.performClick()
        idleUntil { code.txtOtpCode.text.isNotEmpty() }
        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/users/tv-auth-code" in FakeBackend.calls())
        assertEquals("483920", code.txtOtpCode.text.toString())
        Screenshot.of(code.root.rootView, "tv_otp")
        // kept for the next opening, with the time its two minutes count from
        assertEquals("483920", GlobalContext.get().get<SettingLocalRepository>().cachingTVOtp!!.code)
        // the copy button puts it on the clipboard
        code.btnCopy.performClick()
        val clipboard = code.root.context.getSystemService(ClipboardManager::class.java)
        assertEquals("483920", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun tvCodeRefusedShowsTryAgain() {
        FakeBackend.routes["/auth/v1/users/tv-auth-code"] = FakeBackend.failure("500")
        val code = openTvCode()
        code.btnResend.performClick()
        val tryAgain = code.root.context.getString(R.string.try_again_title)
        idleUntil { code.txtOtpCode.text.toString() == tryAgain }
        assertEquals(tryAgain, code.txtOtpCode.text.toString())
        assertNull(GlobalContext.get().get<SettingLocalRepository>().cachingTVOtp)
    }

    @Test
    fun keptTvCodeShowsWithItsSecondsLeft() {
        val kept = SettingAuthOTP("550011", System.currentTimeMillis() - 30_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GlobalContext.get().get<SettingLocalRepository>().cachingTVOtp = kept
        val asked = FakeBackend.requests.size
        val code = openTvCode(main)
        assertEquals("550011", code.txtOtpCode.text.toString())
        // two minutes from the code's time: about 90 s left, and nothing asked of the backend
        assertTrue("${code.progressIndicator.progress}", code.progressIndicator.progress in 80..90)
        assertTrue(FakeBackend.calls().drop(asked).none { "auth-code" in it })
    }

    @Test
    fun fancCodeIsRequestedOnOpeningWithNoneKept() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        e_2.I(main, OpenFanCOTP.INSTANCE, null)
        val activity = Robolectric.buildActivity(FanCOTPActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val code = activity.binding.layoutOtp
        idleUntil { code.txtOtpCode.text.isNotEmpty() }
        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/users/fanc-auth-code" in FakeBackend.calls())
        assertEquals("771204", code.txtOtpCode.text.toString())
        Screenshot.of(activity, "fanc_otp")
    }

    private fun openTvCode(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): ProgressToolbarBinding {
        idle()
        e_2.I(main, OpenTVOTP.INSTANCE, null)
        val activity = Robolectric.buildActivity(TVOTPActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return activity.binding.content
    }

    private fun idle() = idleUntil { false }

    private fun idleUntil(done: () -> Boolean) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf("/auth/v1/users/fanc-auth-code" to "\"771204\""))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
