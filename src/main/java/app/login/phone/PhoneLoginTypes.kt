package app.login.phone

import com.google.firebase.auth.PhoneAuthProvider

/** An intent of the phone-login screen's view model (LoginPhoneViewModel.processIntent). */
interface LoginEvent

/** An effect the phone-login view model sends its screen (EffectCollector, kind 0). */
interface PhoneLoginEffect

/** "Send code": the number is checked, then the code is sent (AuthenticatePhoneNumber). */
object VerifyRequestEvent : LoginEvent

/** "Resend" (ViewClickHandler kind 2): the code is sent again with the token of the last one (ResendOtp). */
object SubmitPhoneEvent : LoginEvent

/** "Verify" (ViewClickHandler kind 1): signs in with the code the user typed. */
object ResendCodeEvent : LoginEvent

/** Signed in with the code: the number's account is looked up next. */
object PhoneCodeSentEffect : PhoneLoginEffect

/** Firebase refused the user (disabled or deleted account; OtpVerifyErrorLambda sends it). */
object InvalidUserEvent : LoginEvent

/** The account is disabled: the screen says so. */
object CloseScreenEffect : PhoneLoginEffect

/** A valid number: Firebase sends the code to it. */
fun SendOtp(phone: String, mcc: String): PhoneLoginEffect = AuthenticatePhoneNumber(mcc, phone)

/** When a code went to a number, and the token that sends it again. */
data class SentCodeEntry(val timestamp: Long, val phone: String, val token: PhoneAuthProvider.ForceResendingToken)

/** The phone-login view model under the name its sign-in and resend steps use. */
typealias LoginViewModel = LoginPhoneViewModel

/** The phone-login screen's binding. */
fun io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity.getBinding(): app.binding.LoginPhoneBindingBase =
    binding as app.binding.LoginPhoneBindingBase

/** Shows or hides the phone-login screen's loading dialog as the view model's loading state says. */
class ClearLoadingJob(private val activity: io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity) {
    operator fun invoke(isLoading: Boolean) = activity.showLoading(isLoading)
}
