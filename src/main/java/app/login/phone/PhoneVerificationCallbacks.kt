/*
 * Receives Firebase phone-verification outcomes and turns them into login view model events. When
 * a code is sent, its details are saved. An automatic credential is forwarded for sign-in. A
 * failure ends loading and shows an error.
 */
package app.login.phone

import app.util2.CoroutineLauncher
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import timber.log.Timber
import io.ixteto.th.R
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

class PhoneVerificationCallbacks(private val activity: LoginWithPhoneActivity) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {

        with(activity) {
            // Stores the verification id and resend token, since a later ResendOtp needs such a
            // token to request a new code.
            loginViewModel.sendIntent(SaveVerificationInfo(verificationId, token))

            loginViewModel.load()

            getBinding().run {
                setSelected(true)
            }
        }

    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        activity.loginViewModel.sendIntent(SignInWithCredentialEvent(credential))
    }

    override fun onVerificationFailed(e: FirebaseException) {
        Timber.d("onVerificationFailed e : ${e.message.toString()}")

        with(activity) {
            loginViewModel.load()

            // Invalid credentials show the invalid OTP string, and every other failure goes to
            // handleException.
            if (e is FirebaseAuthInvalidCredentialsException) {

                CoroutineLauncher.launchInScopeFirst(loginViewModel) { loginViewModel.EmitIntegerJob(io.ixteto.th.R.string.invalid_otp) }
            } else {
                loginViewModel.handleException(e)
            }


        }

    }
}
