/*
 * Runs SignUpActivity under Robolectric against FakeBackend. The companion starts FakeBackend once
 * per class with answers for the listed requests, and each test's @After ends it. Every test opens
 * the screen through openSignUp, which first clears the recorded requests. It then reaches each
 * pager step through the view of the fragment at that index, taps that step's buttons, and waits
 * with settle or untilPage before asserting on the backend calls, the started activities and the
 * screen's state. All the waiting is done by LoginTest's settle, startedUntil and viewWithText
 * helpers, so these tests depend on how those helpers wait.
 */
package io.ixteto.ui.v2.authentication.signup

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.binding.ProgressPagerBindingBase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.login.LoginTest.Companion.settle
import io.ixteto.ui.v2.login.LoginTest.Companion.startedUntil
import io.ixteto.ui.v2.login.LoginTest.Companion.viewWithText
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// Sign up after a log-in whose account the backend doesn't know (LoginTest's and PhoneLoginTest's
// code 201 opens SignUpActivity with the log-in method, as here): terms and nickname, birthday, gender.
// Then the sign-up's other ways out and its checks.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class SignUpTest {

    @Test
    fun signUpOpensTheApp() {
        val screen = openSignUp()
        // The fragment list is read only once, right after setup. The test relies on it already
        // holding all three step fragments in page order, so that steps[i] is the view of pager
        // page i.
        val steps = screen.supportFragmentManager.fragments.map { it.requireView() }
        enterNickname(screen, steps[0], "kimjs")
        Screenshot.of(screen, "signup_nickname")
        steps[0].findViewById<View>(R.id.btnConfirm).performClick()
        untilPage(screen, 1)
        // DatePicker months are 0-based, so (2000, 4, 1) is 1 May 2000. The birth request is
        // expected to carry this as "2000-5-1", with a 1-based month and no zero padding.
        steps[1].findViewById<DatePicker>(R.id.datePicker).updateDate(2000, 4, 1)
        settle() // the page has slid in
        Screenshot.of(screen, "signup_birthday")
        steps[1].findViewById<View>(R.id.btnConfirm).performClick()
        untilPage(screen, 2)
        steps[2].findViewById<View>(R.id.rdFemale).performClick()
        settle() // the page has slid in
        Screenshot.of(screen, "signup_gender")
        steps[2].findViewById<View>(R.id.btnConfirm).performClick()

        val started = startedUntil(screen, MainActivity::class.java.name)
        // Only these four calls are compared, in the order they were recorded, so other requests
        // such as the log-in or push-token calls don't matter. Because the filter keeps
        // duplicates, a sign-up call sent twice would also fail the equality.
        val calls = listOf("GET /auth/v1/profiles/nickname/kimjs/check", "POST /auth/v1/users", "POST /auth/v1/users/birth", "POST /auth/v1/users/gender-type")
        assertEquals(calls, FakeBackend.calls().filter { it in calls })
        // body reads the first recorded request to that exact path, so "/auth/v1/users" does not
        // match the birth or gender paths.
        assertTrue(body("/auth/v1/users").contains("\"nickname\":\"kimjs\""))
        assertTrue(body("/auth/v1/users/birth").contains("2000-5-1"))
        assertTrue(body("/auth/v1/users/gender-type").contains("FEMALE"))
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertTrue(screen.isFinishing)
    }

    // After the nickname, birthday and gender may be skipped (the skip shows from the second step): nothing
    // more is sent and the app opens.
    @Test
    fun birthdayAndGenderCanBeSkipped() {
        val screen = openSignUp()
        val steps = screen.supportFragmentManager.fragments.map { it.requireView() }
        // The skip view belongs to the shared pager binding rather than to a step, so one
        // reference serves every page. On the nickname step it must be hidden.
        val skip = (screen.binding as ProgressPagerBindingBase).tvSkip
        assertFalse(skip.isShown)
        enterNickname(screen, steps[0], "kimjs")
        steps[0].findViewById<View>(R.id.btnConfirm).performClick()
        untilPage(screen, 1)
        assertTrue(skip.isShown)
        skip.performClick()
        untilPage(screen, 2)
        settle() // a tap soon after the last one is dropped
        skip.performClick()

        val started = startedUntil(screen, MainActivity::class.java.name)
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        // The trailing slash in the prefix leaves the account-creating POST /auth/v1/users out,
        // and the push-token post is excluded too. Only a birth or gender post would therefore
        // fail this.
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().none { it.startsWith("POST /auth/v1/users/") && !it.endsWith("push-token") })
    }

    // Leaving on the first step (back, then the dialog's close): the half-made account is signed out, the app
    // starts again as a guest.
    @Test
    fun quittingRestartsAsGuest() {
        // A signed-in Google user is set up first so there is an account to sign out. The test
        // later checks that the current user has been replaced by an anonymous one.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("t", null))
        val screen = openSignUp()
        (screen.binding as ProgressPagerBindingBase).ivBack.performClick()
        settle()
        // viewWithText gives null when no view shows the text, so the !! makes a missing close
        // button fail here.
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.join_popup_close_btn))!!.performClick()

        val started = startedUntil(screen, MainActivity::class.java.name)
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    // A taken nickname can't be confirmed; a birthday under 14 (today) isn't sent.
    @Test
    fun takenNicknameAndUnderageAreRefused() {
        val screen = openSignUp()
        val steps = screen.supportFragmentManager.fragments.map { it.requireView() }
        enterNickname(screen, steps[0], "taken1")
        // The route for taken1 answers "false", and the screen must show the duplicate message for
        // it.
        assertNotNull(viewWithText(steps[0], screen.getString(R.string.duplicate_nickname)))
        assertFalse(steps[0].findViewById<View>(R.id.btnConfirm).isEnabled)

        enterNickname(screen, steps[0], "kimjs")
        steps[0].findViewById<View>(R.id.btnConfirm).performClick()
        untilPage(screen, 1)
        // The picker left at its date on a device: today (Robolectric's picker starts in 1970).
        val today = java.util.Calendar.getInstance()
        steps[1].findViewById<DatePicker>(R.id.datePicker).updateDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH))
        steps[1].findViewById<View>(R.id.btnConfirm).performClick()
        settle()
        assertNotNull(viewWithText(screen.window.decorView, screen.getString(R.string.error_age)))
        // substringAfter(' ') drops the method, so a request to the birth path with any method
        // would count.
        assertFalse("/auth/v1/users/birth" in FakeBackend.calls().map { it.substringAfter(' ') })
        // The pager must still be on the birthday page, index 1.
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vpProgress).currentItem)
    }

    /**
     * Clearing the requests gives each test an empty record of calls and bodies. The "method"
     * extra is the log-in method the sign-up receives. setup() runs the activity through create,
     * start and resume, and settle then lets the first step finish loading.
     */
    private fun openSignUp(): SignUpActivity {
        FakeBackend.requests.clear()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SignUpActivity::class.java).putExtra("method", "phone")
        return Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get().also { settle() }
    }

    /** Accepts all terms and types [nickname], which the app checks with the backend. */
    private fun enterNickname(screen: SignUpActivity, step: View, nickname: String) {
        // Checking isActivated first means the helper can be called twice on the same step, as the
        // refusal test does, without tapping the agree-all row a second time.
        if (!step.findViewById<View>(R.id.tvAgreeAll).isActivated) step.findViewById<View>(R.id.tvAgreeAll).performClick()
        step.findViewById<EditText>(R.id.etNickname).setText(nickname)
        settle()
    }

    private fun untilPage(screen: SignUpActivity, page: Int) {
        // The wait is capped at ten seconds of wall-clock time. A timeout does not fail the test
        // by itself; a later click or assertion does.
        val end = System.currentTimeMillis() + 10_000
        while (screen.findViewById<ViewPager2>(R.id.vpProgress).currentItem != page && System.currentTimeMillis() < end) settle()
    }

    /**
     * Reading from a clone leaves the recorded body unread for any later read. first throws if no
     * request to that path was recorded.
     */
    private fun body(path: String) = FakeBackend.requests.first { it.path == path }.body.clone().readUtf8()

    companion object {
        // The route map answers both nickname checks and gives the created account and its profile
        // the same id, 7, with the nickname kimjs.
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "GET /auth/v1/profiles/nickname/kimjs/check" to "true",
                "GET /auth/v1/profiles/nickname/taken1/check" to "false",
                "POST /auth/v1/users" to "7",
                "GET /auth/v1/profiles" to """{"id":7,"nickname":"kimjs"}""",
                "GET /auth/v1/users/login" to "true",
                "POST /auth/v1/users/birth" to "true",
                "POST /auth/v1/users/gender-type" to "true",
                "POST /auth/v1/users/push-token" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }

    @After
    fun stopApp() = FakeBackend.endTest()
}
