package io.ixteto.ui.v2.editprofile.phone

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.main.EditProfileTest.Companion.openProfileScope
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity
import io.ixteto.ui.v2.login.LoginTest.Companion.settle
import io.ixteto.ui.v2.login.LoginTest.Companion.startedUntil
import io.ixteto.ui.v2.login.LoginTest.Companion.viewWithText
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import launch.fingerTap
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// Change the phone number. The user picks a country code (the picker's fragment result), types the
// number and asks for the code: the backend sends it, and the code screen opens with the number; the code typed
// there is checked by the backend, the number becomes the profile's and both screens close.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class EditPhoneTest {

    @Test
    fun requestsTheCodeAndOpensTheCodeScreen() {
        // A signed-in user whose account (and its old number) the screens load.
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        val profile = openProfileScope()
        val activity = phoneScreenWithNewNumber()
        Screenshot.of(activity, "edit_phone")
        activity.findViewById<View>(R.id.btnAction).performClick()
        val started = startedUntil(activity, EditProfilePhoneAuthActivity::class.java.name)

        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/users/phone-number/821023456789/check-code" in FakeBackend.calls())
        assertEquals(listOf(EditProfilePhoneAuthActivity::class.java.name), started)

        // The code screen: the code the backend sent is typed and checked; the number is the profile's now.
        val request = shadowOf(activity).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(EditProfilePhoneAuthActivity::class.java, request.intent).setup().get()
        settle()
        // A wrong code: the backend refuses it and the screen says so.
        FakeBackend.routes["POST /auth/v1/users/phone-number/check"] = "false"
        auth.findViewById<EditText>(R.id.editText).setText("654321")
        auth.findViewById<View>(R.id.btnAction).performClick()
        settle()
        Screenshot.of(auth, "edit_phone_wrong_code")
        assertNotNull(viewWithText(auth.window.decorView, auth.getString(R.string.invalid_otp)))
        FakeBackend.routes["POST /auth/v1/users/phone-number/check"] = "true"
        auth.findViewById<EditText>(R.id.editText).setText("123456")
        Screenshot.of(auth, "edit_phone_code")
        auth.findViewById<View>(R.id.btnAction).performClick()
        settle()
        val check = FakeBackend.requests.last { it.path == "/auth/v1/users/phone-number/check" }
        assertTrue(check.body.readUtf8().contains("\"authCode\":\"123456\""))
        assertTrue(auth.isFinishing)
        assertEquals("1023456789", profile.getUser()?.phoneNumber)
        shadowOf(activity).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertTrue(activity.isFinishing)
    }

    // A user with no number yet: the country code is the device's (en-US here) until one is picked.
    @Test
    fun userWithNoNumberGetsTheDevicesCountry() {
        FakeBackend.routes["/auth/v1/users"] = """{"uid":"u7","profileId":7}"""
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        openProfileScope()
        val activity = Robolectric.buildActivity(EditProfilePhoneActivity::class.java).setup().get()
        settle()
        Screenshot.of(activity, "edit_phone_no_number")
        assertEquals("+1", activity.findViewById<TextView>(R.id.binding_2).text.toString())
    }

    // The code screen's Resend, disabled while the countdown runs and tapped by a finger once it is over: the number's code is asked for again
    // at once, and the countdown starts again from the top.
    @Test
    fun resendAsksForANewCode() {
        FirebaseAuth.getInstance().signInWithCredential(AuthCredential("google.com"))
        openProfileScope()
        val activity = phoneScreenWithNewNumber()
        activity.findViewById<View>(R.id.btnAction).performClick()
        startedUntil(activity, EditProfilePhoneAuthActivity::class.java.name)
        val request = shadowOf(activity).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(EditProfilePhoneAuthActivity::class.java, request.intent).setup().get()
        settle()
        val resend = auth.findViewById<TextView>(R.id.binding_3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse("Resend waits for the countdown", resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179))
        val sent = FakeBackend.calls().count { it == "GET /auth/v1/users/phone-number/821023456789/check-code" }
        fingerTap(resend)
        settle()
        assertEquals(sent + 1, FakeBackend.calls().count { it == "GET /auth/v1/users/phone-number/821023456789/check-code" })
        assertTrue(resend.text.toString(), resend.text.toString() in (178..180).map { auth.getString(R.string.n_s, it) })
    }

    /** The phone screen with Korea picked (the picker's fragment result) and the new number typed. */
    private fun phoneScreenWithNewNumber() = Robolectric.buildActivity(EditProfilePhoneActivity::class.java).setup().get().also {
        settle()
        it.supportFragmentManager.setFragmentResult(
            "RESULT_MCC_JSON",
            bundleOf("RESULT_MCC_JSON" to """{"countryCode":"KR","countryName":"Korea","mcc":"82"}"""),
        )
        it.findViewById<EditText>(R.id.editText).setText("1023456789")
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "/auth/v1/users/phone-number/821023456789/check-code" to "true",
                "POST /auth/v1/users/phone-number/check" to "true",
                "/auth/v1/profiles" to """{"id":7,"nickname":"me_seven"}""",
                "/auth/v1/users" to """{"uid":"u7","profileId":7,"phoneNumber":"1011112222","countryNumber":"82"}""",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
