package io.ixteto.ui.v2.settings.otp

import android.content.ClipboardManager
import android.os.Looper
import app.binding.ProgressToolbarBinding
import android.app.Activity
import io.ixteto.core.data.model.SettingAuthOTP
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.SettingFragment
import io.ixteto.ui.fragments.setting.SettingScreens
import io.ixteto.ui.fragments.setting.SettingScreens.shown
import io.ixteto.ui.fragments.setting.account.AccountSettingFragment
import io.ixteto.ui.fragments.setting.account.otp.SettingAuthOtpFragment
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

// The TV login code screen (settings, account, login codes, TV) asks the backend for a code on its resend
// button, shows and keeps it; a refused request shows the try-again title; a kept code shows with its seconds left.
// The wallet's partner (FanC) link code screen (the codes screen's first row), with no code kept, asks for one as it opens.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class OtpCodeTest {

    @Test
    fun tvCodeIsRequestedAndShown() {
        FakeBackend.routes["/auth/v1/users/tv-auth-code"] = "\"483920\""
        val code = openTvCode()
        // with no code, the resend view reads its word
        assertTrue(code.btnResend.isShown && code.btnResend.text.toString() == code.root.context.getString(R.string.resend_code))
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
        GlobalContext.get().get<SettingLocalRepository>().cachingTVOtp = kept
        val asked = FakeBackend.requests.size
        val code = openTvCode()
        assertEquals("550011", code.txtOtpCode.text.toString())
        // two minutes from the code's time: about 90 s left, and nothing asked of the backend
        assertTrue("${code.progressIndicator.progress}", code.progressIndicator.progress in 80..90)
        assertTrue(FakeBackend.calls().drop(asked).none { "auth-code" in it })
    }

    @Test
    fun fancCodeIsRequestedOnOpeningWithNoneKept() {
        val activity = openFromSettings(second = false, FanCOTPActivity::class.java)
        val code = activity.binding.layoutOtp
        idleUntil { code.txtOtpCode.text.isNotEmpty() }
        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/users/fanc-auth-code" in FakeBackend.calls())
        assertEquals("771204", code.txtOtpCode.text.toString())
        Screenshot.of(activity, "fanc_otp")
    }

    private fun openTvCode(): ProgressToolbarBinding {
        val activity = openFromSettings(second = true, TVOTPActivity::class.java)
        idle()
        return activity.binding.content
    }

    /** Settings, account, the login codes row, then the codes screen's FanC row (the first) or TV row: the screen it opens. */
    private fun <A : Activity> openFromSettings(second: Boolean, screen: Class<A>): A {
        val settings = SettingScreens.open()
        (settings.shown() as SettingFragment).binding!!.infoLabelOne.performClick()
        (settings.shown() as AccountSettingFragment).binding.rankText.performClick()
        val codes = settings.shown() as SettingAuthOtpFragment
        idle()
        Screenshot.of(settings, "setting_codes")
        // the row can be seen and tapped: it has its word and a height
        val row = if (second) codes.binding.secondText else codes.binding.firstText
        assertTrue(row.text.isNotEmpty() && row.isShown && row.height > 0)
        row.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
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
