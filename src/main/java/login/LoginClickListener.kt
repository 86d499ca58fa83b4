/*
 * Handles the login screen's buttons and the follow-up callbacks they create, as one function
 * object switched on type. A click reaches invoke with a View, which forwards it to onClick. Apple
 * sign-in registers a type-8 instance as its success listener. The phone dialog gets a type-7
 * instance, whose call builds the phone login intent and lets a type-9 instance copy the deep link
 * extra into it. Every sign-in button first records its provider name with activity.message.
 */
package login

import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.kakao.sdk.user.UserApiClient
import app.binding.BaseLoginOptionsBinding as ActivityLoginBinding
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import io.ixteto.th.R
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import timber.log.Timber
import app.ui.dialog.DialogHelper as PopupDialogFactory
import login.KaKaoCallbackReference as KakaoTokenCallback

/**
 * Shared callback of the login screen. [type] selects the action: 0 to 6 are button clicks,
 * 7 confirms the phone dialog, 8 handles the Apple sign-in result and any other value
 * copies the deep link into the phone login intent.
 */
class LoginClickListener(
    private val activity: LoginActivity,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * Any type outside 0 to 5 falls into the phone branch. In practice only type 6 gets here,
     * because invoke routes 7 and above elsewhere.
     */
    fun onClick(view: View) {
        when (type) {
            0 -> activity.finish()

            1 -> {
                activity.message("google")
                // Asks for an ID token for the client ID kept in resources, and also for the
                // e-mail address.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getString(R.string.GOOLE_CLIENT_ID))
                    .requestEmail()
                    .build()
                val mGoogleSignInClient = GoogleSignIn.getClient(activity, options)
                // Signing out first clears the cached Google account, so the account picker is
                // shown again instead of the previous account being reused.
                mGoogleSignInClient.signOut()
                activity.googleSignInLauncher.launch(mGoogleSignInClient.signInIntent)
            }

            2 -> {
                activity.message("apple")
                // Apple sign-in runs through Firebase's OAuth provider. It requests only the email
                // scope and passes the app's current language tag as the locale.
                val provider = OAuthProvider.newBuilder("apple.com", FirebaseAuth.getInstance())
                provider.addCustomParameter("locale", activity.localeManager().languageTag())
                provider.setScopes(listOf("email"))
                // Progress is shown before the browser flow starts and stays up until the success
                // listener's dispatch or the failure listener takes over.
                activity.viewModel.showProgress()
                val pendingResultTask = FirebaseAuth.getInstance()
                    .startActivityForSignInWithProvider(activity, provider.build())
                // On success, the type-8 instance turns the AuthResult's credential into a
                // LinkCredential action, or into a LoginError when the credential is null.
                val onSignedIn = LoginClickListener(activity, 8)
                pendingResultTask.addOnSuccessListener { onSignedIn(it) }
                    .addOnFailureListener(androidx.fragment.app.c0_2(activity, 0))
            }

            // Facebook login is started by clicking the binding's Facebook login button in code,
            // so that button's own login flow runs. A binding of another type makes the cast throw
            // ClassCastException.
            3 -> {
                activity.message("facebook")
                (activity.binding as ActivityLoginBinding).facebookLoginButton.performClick()
            }

            4 -> {
                activity.message("kakao")
                activity.viewModel.showProgress()
                // Uses the KakaoTalk app when it is available on the device and falls back to
                // Kakao account login otherwise. Both paths show progress first.
                if (UserApiClient.instance.isKakaoTalkLoginAvailable(activity)) {
                    Timber.d("TEST_LOGIN_KAKAO: isKakaoTalkLoginAvailable")
                    UserApiClient.instance.loginWithKakaoTalk(activity, callback = KakaoTokenCallback(activity, 7))
                } else {
                    Timber.d("TEST_LOGIN_KAKAO: else")
                    UserApiClient.instance.loginWithKakaoAccount(activity, callback = KakaoAccountCallback(activity, 1))
                }
            }

            5 -> {
                activity.message("line")
                activity.startLineLogin()
            }
            else -> {
                // Opens a confirmation dialog with cancel and log-in buttons. Its action is a
                // type-7 instance, which opens phone login.
                activity.message("phone")
                PopupDialogFactory.create(
                    activity,
                    activity.getString(R.string.phone_number_signup_pop_up_title),
                    activity.getString(R.string.phone_number_signup_pop_up_content),
                    NeutralButton,
                    PositivePalette,
                    R.string.cancel,
                    R.string.log_in,
                    null,
                    LoginClickListener(activity, 7),
                    true,
                    false
                ).show()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            // These types expect the clicked View. Any other argument type makes the cast throw
            // ClassCastException.
            0, 1, 2, 3, 4, 5, 6 -> onClick(value as View)

            7 -> {
                // The new intent carries the screen's deep_link extra, through the type-9
                // instance, and the screen's intent data URI.
                val deepLinkExtra = LoginClickListener(activity, 9)
                val intent = Intent(activity, LoginWithPhoneActivity::class.java)
                deepLinkExtra(intent)
                intent.data = activity.intent.data
                // A negative request code means Android delivers no result back to this activity
                // for this launch.
                activity.startActivityForResult(intent, -1, null)
            }

            8 -> {
                // A null credential is reported as the "No credential" message. handleError files
                // it under LoginAppleError.
                val credential = (value as AuthResult).credential
                if (credential != null) {
                    activity.viewModel.dispatch(LinkCredential(credential, "apple"))
                } else {
                    activity.viewModel.dispatch(LoginError("No credential", "apple"))
                }
            }

            else -> {
                // Types 9 and above expect the Intent to fill in. If the screen has no deep_link
                // extra, a null string is stored under that key.
                val intent = value as Intent
                intent.putExtra("deep_link", activity.intent.getStringExtra("deep_link"))
            }
        }
    }
}
