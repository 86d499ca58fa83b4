package io.ixteto.ui.v2.editprofile.phone

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity
import io.ixteto.ui.v2.login.LoginTest.Companion.settle
import io.ixteto.ui.v2.login.LoginTest.Companion.startedUntil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Job 12: change the phone number. The user picks a country code (the picker's fragment result), types the
// number and asks for the code: the backend sends it, and the code screen opens with the number.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class EditPhoneTest {

    @Test
    fun requestsTheCodeAndOpensTheCodeScreen() {
        val activity = Robolectric.buildActivity(EditProfilePhoneActivity::class.java).setup().get()
        settle()
        activity.supportFragmentManager.setFragmentResult(
            "RESULT_MCC_JSON",
            bundleOf("RESULT_MCC_JSON" to """{"countryCode":"KR","countryName":"Korea","mcc":"82"}"""),
        )
        activity.findViewById<EditText>(R.id.editText).setText("1023456789")
        Screenshot.of(activity, "edit_phone")
        activity.findViewById<View>(R.id.btnAction).performClick()
        val started = startedUntil(activity, EditProfilePhoneAuthActivity::class.java.name)

        assertTrue(FakeBackend.calls().toString(), "GET /auth/v1/users/phone-number/821023456789/check-code" in FakeBackend.calls())
        assertEquals(listOf(EditProfilePhoneAuthActivity::class.java.name), started)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf("/auth/v1/users/phone-number/821023456789/check-code" to "true"))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
