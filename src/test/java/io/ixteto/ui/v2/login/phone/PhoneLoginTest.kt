package io.ixteto.ui.v2.login.phone

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.LoginTest.Companion.settle
import io.ixteto.ui.v2.login.LoginTest.Companion.startFacebook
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
import org.robolectric.shadows.ShadowDialog

// Log in with a phone number from the log-in screen's phone button. The sign-in stand-in sends a
// code only to a number the test registers (as the real service's test numbers); the code signs in to
// Firebase, then the backend is asked for the account and the app opens.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class PhoneLoginTest {

    @Test
    fun phoneLoginOpensTheApp() {
        FakeBackend.routes["POST /auth/v1/users"] = "7"
        val screen = openPhoneLogin()
        // The country code that the picker's row set.
        assertEquals("+82", screen.findViewById<TextView>(R.id.tvMCC).text.toString())
        assertEquals(screen.getString(R.string.join_enter_phone), screen.findViewById<TextView>(R.id.binding_1).text.toString()) // the heading
        sendCode(screen, NUMBER)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.binding_7).visibility) // the code's step is shown
        assertEquals(screen.getString(R.string.join_auth_otp_title), screen.findViewById<TextView>(R.id.binding_1).text.toString())
        Screenshot.of(screen, "login_phone_code")
        verify(screen, CODE)

        val started = startedUntil(screen, MainActivity::class.java.name)
        assertEquals("phone", FirebaseAuth.getInstance().currentUser!!.providerId)
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().containsAll(listOf("POST /auth/v1/users", "GET /auth/v1/profiles", "GET /auth/v1/users/login")))
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertTrue(FakeBackend.requests.first { it.method == "POST" && it.path == "/auth/v1/users" }.body.readUtf8().contains("USER_CREATE_FIREBASE_ONLY"))
    }

    // The backend's code 201 says the number has no account: the user goes on to sign up with it.
    @Test
    fun unknownNumberSignsUp() {
        FakeBackend.routes["POST /auth/v1/users"] = FakeBackend.failure("201")
        val screen = openPhoneLogin()
        sendCode(screen, NUMBER)
        verify(screen, CODE)

        val started = startedUntil(screen, SignUpActivity::class.java.name)
        assertTrue(started.toString(), SignUpActivity::class.java.name in started)
        assertTrue(screen.isFinishing)
    }

    // A number that isn't one gets no code; a wrong code signs nobody in: the screen says which.
    @Test
    fun wrongNumberOrCodeIsShown() {
        val screen = openPhoneLogin()
        sendCode(screen, "123")
        assertEquals(screen.getString(R.string.wrong_phone_number_format), screen.findViewById<TextView>(R.id.binding_6).text.toString())
        assertFalse(screen.findViewById<View>(R.id.binding_7).visibility == View.VISIBLE)

        sendCode(screen, NUMBER)
        verify(screen, "000000")
        assertEquals(screen.getString(R.string.invalid_otp), screen.findViewById<TextView>(R.id.binding_6).text.toString())
        assertFalse(FakeBackend.calls().toString(), "POST /auth/v1/users" in FakeBackend.calls())
        assertTrue(shadowOf(screen).nextStartedActivity == null)
    }

    /**
     * The log-in screen's phone button, then its dialog's log-in button, open the phone screen; it shows the device's
     * country (en-US here), and the country picker's row of Korea, found by its code, sets its code.
     */
    private fun openPhoneLogin(): LoginWithPhoneActivity {
        val app = RuntimeEnvironment.getApplication()
        PhoneAuthProvider.addTestPhoneNumber("+82$NUMBER", CODE)
        startFacebook()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        settle()
        login.findViewById<View>(R.id.tvLoginPhone).performClick()
        settle()
        Screenshot.of(ShadowDialog.getLatestDialog().window!!.decorView, "login_phone_dialog")
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, login.getString(R.string.log_in))!!.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(LoginWithPhoneActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(LoginWithPhoneActivity::class.java, intent).setup().get().also { settle() }
        assertEquals("+1", screen.findViewById<TextView>(R.id.tvMCC).text.toString())
        screen.findViewById<View>(R.id.tvMCC).performClick()
        settle()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        Screenshot.of(picker, "login_phone_country")
        picker.touchables.filterIsInstance<EditText>().single().setText("82") // the search box
        settle()
        Screenshot.of(picker, "login_phone_country_search")
        (viewWithText(picker, "+82")!!.parent as View).performClick()
        settle()
        return screen
    }

    private fun sendCode(screen: LoginWithPhoneActivity, number: String) {
        screen.findViewById<EditText>(R.id.etPhoneNumber).setText(number)
        settle()
        screen.findViewById<View>(R.id.binding_8).performClick()
        settle()
    }

    private fun verify(screen: LoginWithPhoneActivity, code: String) {
        screen.findViewById<EditText>(R.id.etOTP).setText(code)
        settle()
        screen.findViewById<View>(R.id.binding_7).performClick()
        settle()
    }

    companion object {
        // A Korean mobile number (+82, picked in the country picker): the stand-in "sends" CODE to it.
        const val NUMBER = "1023456789"
        const val CODE = "123456"

        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "GET /auth/v1/profiles" to """{"id":7,"nickname":"kim"}""",
                "GET /auth/v1/users/login" to "true",
                "POST /auth/v1/users/push-token" to "true",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }

    @After
    fun stopApp() = FakeBackend.endTest()
}
