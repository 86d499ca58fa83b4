package io.ixteto.ui.fragments.setting.help

import android.os.Looper
import io.ixteto.ui.fragments.setting.SettingFragment
import io.ixteto.ui.fragments.setting.SettingScreens
import io.ixteto.ui.fragments.setting.SettingScreens.shown
import io.ixteto.ui.v2.settings.qna.SettingQNAActivity
import io.ixteto.ui.v2.webview.WebViewActivity
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Job 29: settings -> help -> inquiries: the Q&A screen loads the user's questions; the policy row opens its web page.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class HelpJobsTest {

    @Test
    fun opensTheQuestions() {
        val activity = SettingScreens.open()
        (activity.shown() as SettingFragment).binding!!.infoLabelTwo.performClick()
        val help = activity.shown() as HelpSettingFragment
        Screenshot.of(activity, "setting_help")
        help.binding.sharesView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingQNAActivity::class.java.name, intent.component!!.className)
        val qna = Robolectric.buildActivity(SettingQNAActivity::class.java, intent).setup().get()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("GET /resource/v1/voc/qna"))
        Screenshot.of(qna, "setting_qna")
    }

    @Test
    fun opensThePrivacyPolicyPage() {
        val activity = SettingScreens.open()
        (activity.shown() as SettingFragment).binding!!.infoLabelTwo.performClick()
        (activity.shown() as HelpSettingFragment).binding.likesView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("url")!!, intent.getStringExtra("url")!!.contains("/policy?"))
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "GET /resource/v1/voc/qna" to """[{"id":1,"type":"ETC","profileId":7,"content":"Where is my video?","registerDateTime":"2026-12-13 01:00:00"}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
