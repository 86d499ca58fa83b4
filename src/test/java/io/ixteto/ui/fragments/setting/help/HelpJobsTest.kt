package io.ixteto.ui.fragments.setting.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.prefs2.AuthLocalRepo
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import io.ixteto.ui.v2.settings.faq.SettingFAQActivity
import io.ixteto.ui.v2.webview.WebViewJsInterface
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import io.ixteto.ui.fragments.setting.SettingFragment
import io.ixteto.ui.fragments.setting.SettingScreens
import io.ixteto.ui.fragments.setting.SettingScreens.shown
import io.ixteto.ui.v2.settings.qna.SettingQNAActivity
import io.ixteto.ui.v2.settings.qna.write.SettingQANWriteActivity
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import app.qna.action.SetQnaType
import app.binding.InquiryBinding
import androidx.recyclerview.widget.RecyclerView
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
import java.io.File
import java.time.Duration

// Settings -> help -> inquiries: the Q&A screen loads the user's questions (an unanswered one reads as
// proceeding) and a written one, its type picked from the list, closes its form; the policy row opens its web page;
// a web page's API request is answered; the FAQ's write button asks a public profile to apply as a creator.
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
        // The inquiry has no answer yet (the answer comes as null): its row reads as proceeding.
        val row = awaitNotNull { texts(qna.window.decorView).takeIf { "Where is my video?" in it } }
        assertTrue(row.toString(), qna.getString(R.string.proceeding_title) in row && qna.getString(R.string.answered) !in row)
        Screenshot.of(qna, "setting_qna")
    }

    // A written question without an image: its answer has no body, and the form closes with the result that
    // reloads the list.
    @Test
    fun aWrittenQuestionClosesTheForm() {
        SettingScreens.open()
        val app = RuntimeEnvironment.getApplication()
        val write = Robolectric.buildActivity(SettingQANWriteActivity::class.java, Intent(app, SettingQANWriteActivity::class.java)).setup().get()
        val form = write.supportFragmentManager.fragments.filterIsInstance<WriteQnaFragment>().single()
        // the type picker lists the types; the picked one shows on the form
        awaitNotNull { form.viewModel.qnaTypeList.value.firstOrNull() }
        form.binding.layoutInquiry.performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.binding_1)
        shadowOf(Looper.getMainLooper()).idle()
        Screenshot.of(types.rootView, "setting_qna_types")
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitNotNull { (form.binding as InquiryBinding).inquiryTypeText.text.toString().takeIf { it == "Other" } }
        form.binding.etContent.setText("Where is my video?")
        Screenshot.of(write, "setting_qna_write")
        form.binding.layoutSend.performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("POST /resource/v1/voc/qna"))
        awaitNotNull { write.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(write).resultCode)
    }

    // A blank question that the API refuses (400): the form stays and shows the message the app gives the refusal.
    @Test
    fun aRefusedQuestionShowsWhy() {
        FakeBackend.routes["POST /resource/v1/voc/qna"] = FakeBackend.failure("400")
        SettingScreens.open()
        val write = Robolectric.buildActivity(SettingQANWriteActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SettingQANWriteActivity::class.java)).setup().get()
        val form = write.supportFragmentManager.fragments.filterIsInstance<WriteQnaFragment>().single()
        form.viewModel.sendIntent(SetQnaType(awaitNotNull { form.viewModel.qnaTypeList.value.firstOrNull() }))
        form.binding.etContent.setText("   ")
        form.binding.layoutSend.performClick()
        awaitNotNull { texts(write.window.decorView).takeIf { write.getString(R.string.common_error_message) in it } }
        assertTrue(!write.isFinishing)
        Screenshot.of(write, "setting_qna_refused")
    }

    // The attachment row's pick (the content picker's answer) shows the picked file's name on the form.
    @Test
    fun aPickedFileShowsItsName() {
        SettingScreens.open()
        val write = Robolectric.buildActivity(SettingQANWriteActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SettingQANWriteActivity::class.java)).setup().get()
        val form = write.supportFragmentManager.fragments.filterIsInstance<WriteQnaFragment>().single()
        form.binding.layoutAttachment.performClick()
        val pick = shadowOf(write).nextStartedActivityForResult
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(write.cacheDir, "screen.png"))))
        awaitNotNull { (form.binding as InquiryBinding).addFileText.text.toString().takeIf { it == "screen.png" } }
        Screenshot.of(write, "setting_qna_attachment")
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun opensThePrivacyPolicyPage() {
        val activity = SettingScreens.open()
        (activity.shown() as SettingFragment).binding!!.infoLabelTwo.performClick()
        (activity.shown() as HelpSettingFragment).binding.likesView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("url")!!, intent.getStringExtra("url")!!.contains("/policy?"))
        // the page reads its title
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(web.getString(R.string.privacy), web.findViewById<TextView>(R.id.binding_1).text.toString())
        Screenshot.of(web, "setting_privacy_page")
    }

    // The page's API request (the JavaScript bridge) goes through the web view's request loop; the answer reaches the page.
    @Test
    fun answersTheWebPagesApiRequest() {
        SettingScreens.open()
        val app = RuntimeEnvironment.getApplication()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("url", "http://localhost/page")).setup().get()
        WebViewJsInterface(web).sendApiRequest("""{"url":"/resource/v1/events/3","method":"GET","body":"","requestId":"r1"}""")
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("GET /resource/v1/events/3"))
        val script = awaitNotNull { shadowOf(web.findViewById<WebView>(R.id.webView)).lastEvaluatedJavascript }
        assertTrue(script, script.startsWith("javascript:window.getApiResponse(") && "\"requestId\":\"r1\"" in script)
    }

    // The FAQ lists its entries; its write button: a public profile is asked to confirm the creator application.
    @Test
    fun faqWriteAsksAPublicProfileToApply() {
        SettingScreens.open()
        GlobalContext.get().get<AuthLocalRepo>().cachingProfileId = 7
        val app = RuntimeEnvironment.getApplication()
        val faq = Robolectric.buildActivity(SettingFAQActivity::class.java, Intent(app, SettingFAQActivity::class.java)).setup().get()
        val fragment = faq.supportFragmentManager.fragments.filterIsInstance<FaqFragment>().single()
        // The list reaches the screen through its CREATED collectors (FaqLifecycleCreatedCoroutine).
        awaitNotNull { fragment.faqAdapter.itemCount.takeIf { it > 0 } }
        // its entries show as rows, and the write button stands apart from the back button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(fragment.binding.recyclerView.childCount > 0)
        assertTrue(fragment.binding.btnWrite.isShown && fragment.binding.btnWrite.left >= fragment.binding.btnBack.right)
        Screenshot.of(faq, "setting_faq")
        fragment.binding.btnWrite.performClick()
        assertTrue(FakeBackend.calls().toString(), SettingScreens.awaitCall("GET /auth/v1/profiles/7"))
        // the popup (a loading dialog may show first)
        val title = app.getString(R.string.creator_celeb_popup_title)
        awaitNotNull { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.takeIf { title in it } }
    }

    // The FAQ's Back (its activity hosts it without a navigation graph) closes the FAQ.
    @Test
    fun faqBackClosesTheFaq() {
        SettingScreens.open()
        val faq = Robolectric.buildActivity(SettingFAQActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SettingFAQActivity::class.java)).setup().get()
        faq.supportFragmentManager.fragments.filterIsInstance<FaqFragment>().single().binding.btnBack.performClick()
        assertTrue(faq.isFinishing)
    }

    /** [value] once it is there, within 20 seconds (the answers come back off the main thread). */
    private fun <T> awaitNotNull(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        return value()!!
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/events/3" to """{"id":3}""",
            "/auth/v1/profiles/7" to """{"id":7,"nickname":"me_seven","name":"Seven","isPublic":true}""",
            "GET /resource/v1/voc/qna" to """[{"id":1,"type":"ETC","profileId":7,"content":"Where is my video?","registerDateTime":"2026-12-13 01:00:00"}]""",
            "/config/v1/assets/qna" to """[{"type":"ETC","en_US":"Other","in_ID":"Other","ko_KR":"Other","th_TH":"Other","vi_VN":"Other","hi_IN":"Other"}]""",
            "POST /resource/v1/voc/qna" to "null",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
