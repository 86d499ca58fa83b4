package io.ixteto.ui.v2.login.linkprovider

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import app.binding.LoginBaseBinding
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.editprofile.main.EditProfileTest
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
import org.junit.Assert.assertNotNull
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

// Link another log-in method to the account (LinkProviderActivity, opened as NavigationHelpers.openLinkProvider, the screens'
// openLinkProvider, builds its intent; no screen of the app calls it): its next button opens the choice of a method; Google is picked, the
// backend allows the change, Google's account picker answers, the link is confirmed and the app reopens.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class LinkProviderTest {

    @Test
    fun linkGoogle() {
        signInWithPhone()
        val select = choose()
        val picker = generateSequence { shadowOf(select).nextStartedActivityForResult }
            .first { it.intent.component!!.className.endsWith("SignInHubActivity") }
        val account = GoogleSignInAccount.zab(
            """{"tokenId":"google-id-token","email":"a@b.c","expirationTime":"4102444800","obfuscatedIdentifier":"g1","grantedScopes":[]}""",
        )
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(select).receiveResult(picker.intent, Activity.RESULT_OK, data)
        settle()
        Screenshot.of(ShadowDialog.getLatestDialog().window!!.decorView, "link_provider_done")
        // The confirmation names the method in both lines.
        val google = select.getString(R.string.google)
        assertNotNull(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, select.getString(R.string.login_change_select_popup_title2, google)))
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, select.getString(R.string.done))!!.performClick()
        settle()

        assertTrue(FakeBackend.calls().toString(), "PUT /auth/v1/users/provider" in FakeBackend.calls())
        assertEquals(listOf("firebase", "phone", "google.com"), FirebaseAuth.getInstance().currentUser!!.providerData.map { it.providerId })
        assertEquals(MainActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
    }

    // Kakao and LINE: the stand-in signs in its local account and its token goes to the backend with the
    // method (PUT users/provider/{type}, "certification" header); Apple: Firebase's web sign-in stand-in links
    // the local Apple account. Each is confirmed and the app reopens.
    @Test
    fun linkKakaoLineAndApple() {
        for ((button, provider) in listOf(R.id.tvLoginKaKao to "kakao", R.id.tvLoginLINE to "line", R.id.tvLoginApple to "apple.com")) {
            FakeBackend.requests.clear()
            ShadowDialog.reset()
            signInWithPhone()
            val select = choose(button)
            if (provider == "line") {
                // The LINE login screen (the stand-in's activity) answers at once with its result.
                val login = generateSequence { shadowOf(select).nextStartedActivityForResult }
                    .first { it.intent.component!!.className == LineAuthenticationActivity::class.java.name }
                val screen = Robolectric.buildActivity(LineAuthenticationActivity::class.java, login.intent).setup().get()
                shadowOf(select).receiveResult(login.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
                settle()
            }
            // The confirmation (the loading dialog may show above it).
            ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf { viewWithText(it.window!!.decorView, select.getString(R.string.done)) }.performClick()
            settle()

            if (provider == "apple.com") {
                assertTrue(FakeBackend.calls().toString(), "PUT /auth/v1/users/provider" in FakeBackend.calls())
                assertEquals(listOf("firebase", "phone", "apple.com"), FirebaseAuth.getInstance().currentUser!!.providerData.map { it.providerId })
            } else {
                val link = FakeBackend.requests.single { it.path == "/auth/v1/users/provider/$provider" }
                assertTrue(link.getHeader("certification")!!.startsWith("$provider-"))
            }
            assertTrue(provider, MainActivity::class.java.name in startedUntil(select, MainActivity::class.java.name))
            FirebaseAuth.getInstance().signOut()
        }
    }

    // The picked method's line reads as the string gives it, the method's name in it.
    @Test
    fun pickedMethodIsNamed() {
        signInWithPhone()
        val select = choose()
        assertEquals(select.getString(R.string.login_change_select_popup_title1, select.getString(R.string.google)),
            (select.binding as LoginBaseBinding).tvSelectedProvider.text.toString())
    }

    // Only an account that signs in with its phone number alone may take another method: any other
    // account is told so, and no sign-in is asked for.
    @Test
    fun otherAccountsCantLink() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null))
        val select = choose()
        // The "already linked" notice: its one button is OK (ConfirmDialogView shows no title here).
        assertNotNull(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, select.getString(R.string.ok)))
        assertTrue(generateSequence { shadowOf(select).nextStartedActivityForResult }.none { it.intent.component!!.className.endsWith("SignInHubActivity") })
    }

    // The own profile checks whether the account signs in with its phone number alone: its flag (the profile
    // tab's dot) is set.
    @Test
    fun ownProfileFlagsPhoneOnlyAccount() {
        signInWithPhone()
        val profile = EditProfileTest.openProfileScope()
        settle()
        assertTrue(profile.flagState.value)
    }

    /** The link screen's next button opens the choice of a method; [button]'s (Google's) is picked and chosen. */
    private fun choose(button: Int = R.id.tvLoginGoogle): LinkProviderSelectActivity {
        val app = RuntimeEnvironment.getApplication()
        startFacebook()
        val screen = Robolectric.buildActivity(LinkProviderActivity::class.java, Intent(app, LinkProviderActivity::class.java)).setup()
        val link = screen.get()
        settle()
        Screenshot.of(link, "link_provider")
        link.findViewById<View>(R.id.btnNext).performClick()
        val intent = shadowOf(link).nextStartedActivity
        screen.pause().stop() // covered by the next screen, as Android stops it: its carousel stops turning
        val select = Robolectric.buildActivity(LinkProviderSelectActivity::class.java, intent).setup().get()
        settle()
        select.findViewById<View>(button).performClick()
        Screenshot.of(select, "link_provider_select")
        (select.binding as LoginBaseBinding).btnSelect.performClick()
        settle()
        return select
    }

    /** The account signed in with a phone number (only such an account may link another method). */
    private fun signInWithPhone() {
        PhoneAuthProvider.addTestPhoneNumber("+821023456789", "123456")
        val auth = FirebaseAuth.getInstance()
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, "123456"))
            }
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            override fun onVerificationFailed(e: FirebaseException) {}
        }
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber("+821023456789").setCallbacks(callbacks).build())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(
            mapOf(
                "GET /auth/v1/profiles" to """{"id":7,"nickname":"kim"}""",
                "PUT /auth/v1/users/provider" to "true",
                "PUT /auth/v1/users/provider/kakao" to "\"phone:+821023456789\"",
                "PUT /auth/v1/users/provider/line" to "\"phone:+821023456789\"",
            ),
        )

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }

    @After
    fun stopApp() = FakeBackend.endTest()
}
