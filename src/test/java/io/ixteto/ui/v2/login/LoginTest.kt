package io.ixteto.ui.v2.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.authentication.signup.SignUpActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// Log in from LoginActivity's Google button. The Google account picker (the served Play
// services library's activity) answers with an account; the app signs in to Firebase with its ID
// token, asks the backend for the account and opens the app (or signs up a new one).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class LoginTest {

    @Test
    fun googleLoginOpensTheApp() {
        FakeBackend.routes["POST /auth/v1/users"] = "7"
        val activity = loginWithGoogle()
        val started = startedUntil(activity, MainActivity::class.java.name)

        assertEquals("google.com", FirebaseAuth.getInstance().currentUser!!.providerId)
        assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().containsAll(listOf("POST /auth/v1/users", "GET /auth/v1/profiles", "GET /auth/v1/users/login")))
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertTrue(FakeBackend.requests.first { it.method == "POST" && it.path == "/auth/v1/users" }.body.readUtf8().contains("USER_CREATE_FIREBASE_ONLY"))
    }

    // The backend's code 201 says the account doesn't exist: the user goes on to sign up.
    @Test
    fun unknownAccountSignsUp() {
        FakeBackend.routes["POST /auth/v1/users"] = FakeBackend.failure("201")
        val activity = loginWithGoogle()

        val started = startedUntil(activity, SignUpActivity::class.java.name)
        assertTrue(started.toString(), SignUpActivity::class.java.name in started)
        assertTrue(activity.isFinishing)
    }

    // Kakao and LINE: the stand-in signs in its local account, whose token goes to the backend (POST
    // users/kakao, users/line with the "certification" header); the answer is a custom token that Firebase
    // signs in with. Apple: Firebase's web sign-in stand-in signs in the local account, whose credential the
    // app signs in with. Each then asks the backend for the account and opens the app.
    @Test
    fun kakaoLineAndAppleLogInOpenTheApp() {
        FakeBackend.routes["POST /auth/v1/users"] = "7"
        FakeBackend.routes["POST /auth/v1/users/kakao"] = "\"kakao:k1\""
        FakeBackend.routes["POST /auth/v1/users/line"] = "\"line:l1\""
        for ((button, provider) in listOf(R.id.tvLoginKaKao to "kakao", R.id.tvLoginLINE to "line", R.id.tvLoginApple to "apple.com")) {
            FakeBackend.requests.clear()
            val activity = openLogin()
            activity.findViewById<View>(button).performClick()
            settle()
            if (provider == "line") {
                // The LINE login screen (the stand-in's activity) answers at once with its result.
                val login = shadowOf(activity).nextStartedActivityForResult
                val screen = Robolectric.buildActivity(LineAuthenticationActivity::class.java, login.intent).setup().get()
                shadowOf(activity).receiveResult(login.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
                settle()
            }
            val started = startedUntil(activity, MainActivity::class.java.name)

            assertTrue(provider + started, MainActivity::class.java.name in started)
            val user = FirebaseAuth.getInstance().currentUser!!
            if (provider == "apple.com") {
                assertEquals("apple.com", user.providerId)
            } else {
                assertEquals("$provider:${provider.first()}1", user.uid)
                val exchange = FakeBackend.requests.single { it.path == "/auth/v1/users/$provider" }
                assertTrue(exchange.getHeader("certification")!!.startsWith("$provider-"))
            }
            assertTrue(FakeBackend.calls().toString(), FakeBackend.calls().containsAll(listOf("POST /auth/v1/users", "GET /auth/v1/users/login")))
            FirebaseAuth.getInstance().signOut()
        }
    }

    private fun openLogin(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        startFacebook()
        val intent = Intent(app, LoginActivity::class.java).putExtra("action", "PROFILE")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    fun loginWithGoogle(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        startFacebook()
        val intent = Intent(app, LoginActivity::class.java).putExtra("action", "PROFILE")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        settle()
        Screenshot.of(activity, "login")
        activity.findViewById<View>(R.id.tvLoginGoogle).performClick()
        settle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.zab(
            """{"tokenId":"google-id-token","email":"a@b.c","expirationTime":"4102444800","obfuscatedIdentifier":"g1","grantedScopes":[]}""",
        )
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data)
        settle()
        return activity
    }

    companion object {
        /** The activities [activity] started, waiting (up to 20 s) until [name] is among them. */
        fun startedUntil(activity: Activity, name: String): List<String> {
            val started = mutableListOf<String>()
            val end = System.currentTimeMillis() + 20_000
            while (name !in started && System.currentTimeMillis() < end) {
                settle()
                started += generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }
            }
            return started
        }

        /** The view under [view] that shows [text] (a dialog's or a snackbar's, which have no ids). */
        fun viewWithText(view: View, text: String): View? = when {
            view is android.widget.TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
            else -> null
        }

        // The app's calls run on background threads; the main looper takes their results.
        fun settle() {
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
        }

        // Android creates the manifest's content providers as the app starts; Facebook's SDK starts in its
        // own. (androidx.startup's is left out: its process lifecycle would outlive this test's application.)
        fun startFacebook() {
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                .first { it.name == FacebookInitProvider::class.java.name }
            Robolectric.buildContentProvider(FacebookInitProvider::class.java).create(info)
        }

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
