package app.otp.verify

import app.navigation.JobCompletionAction
import app.otp.verify.ResendOTP as OtherProfileCheatListener
import app.otp.verify.ValidOTP as LinksAction
import app.profile.follow.SendOtpFlow
import app.profile.follow.VerifyOtpFlow
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OtpViewModel(
    val sendOTPUseCase: SendOtpFlow,
    val validateOTPUseCase: VerifyOtpFlow,
) : BaseViewModel<Any?>(0) {

    /** Whether the code screen shows its loading indicator while a request runs. */
    val loading = MutableStateFlow(false)

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** The seconds left before a new code may be asked for (0: the resend button is enabled). */
    val resendFlow = MutableStateFlow(0)

    /**
     * The state starts at 0 before any result arrives.
     */
    val mutableState = MutableStateFlow(0)
    val state = mutableState.asStateFlow()
    /**
     * Built by ProviderLambda kind 0 on first access only.
     */
    val shimmerItem by lazy(ProviderLambda(this, 0))

    override fun onStart() {
        CoroutineLauncher.launchInScopeFourth(this, OtpStartBlock(this))
    }

    /** Its events (OnVerifyOtpSuccess, sent with sendEvent) are the code screen's effects. */
    override suspend fun handleEvent(event: Any?) = sendEffect(event)

    override suspend fun processIntent(intent: Any?) {
        when (intent) {
            is OtherProfileCheatListener -> {
                val phoneNumber = intent.phoneNumber
                val type = intent.type
                // Sending starts once the start block has completed.
                CoroutineLauncher.launchInScopeFourth(this, OtpStartBlock(this))
                    .invokeOnCompletion(JobCompletionAction(3, this, phoneNumber, type))
            }
            is LinksAction -> {
                // The code from the intent is validated in a separate coroutine, and each intent
                // starts a new one.
                CoroutineLauncher.launchInScopeFirst(this, ObserveOtpContinuation(this, intent.code))
            }
        }
    }

    /** The phone code screen's names for its intents: ask for a new code, check the typed one. */
    fun resendOtp(mcc: String, phoneNumber: String) = sendIntent(OtherProfileCheatListener(mcc, phoneNumber))

    fun verifyOtp(mcc: String, phoneNumber: String, code: String) = sendIntent(LinksAction(code))

    /** The code typed so far on the code screen (the verify button sends the field's text). */
    val otpCode = MutableStateFlow("")

    fun onOtpChanged(code: String) {
        otpCode.value = code
    }
}
