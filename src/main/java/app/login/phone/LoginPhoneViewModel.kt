/*
 * Holds the phone-login inputs (country code, number, OTP) and the verification id and resend
 * token in state flows, and turns LoginEvent intents into effects for the screen. processIntent
 * writes updates into the flows. VerifyRequestEvent validates the number and either emits an error
 * id or asks for an OTP. SaveVerificationInfo stores what sending returned, which SubmitPhoneEvent
 * and ResendCodeEvent read back to resend or sign in. Error ids reach the activity through
 * buttonUpdateChannel, and 0 clears them.
 */
package app.login.phone

import android.content.Context
import app.auth.login.CheckPhoneNumberUseCase
import app.auth.login.LinkCredentialUseCase
import app.auth.login.SignInWithCredentialUseCase
import app.crashlytics.CrashReporter
import app.util2.CoroutineLauncher
import app.view.effects.PhoneNumberValidator
import app.viewmodel.BaseViewModel
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import country.CountryCodes
import io.ixteto.th.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class LoginPhoneViewModel(
    private val context: Context,
    linkCredentialToAnonymousUseCase: LinkCredentialUseCase,
    private val signInWithCredentialUseCase: SignInWithCredentialUseCase,
    val checkPhoneNumberExistenceUseCase: CheckPhoneNumberUseCase
) : BaseViewModel<LoginEvent>(0) {


    companion object {

        /**
         * It lives in the companion, so all instances share one map, and ConcurrentHashMap allows
         * access from several threads.
         */
        val sessionCache = ConcurrentHashMap<String, String>()

    }

    var job: Job? = null

    /**
     * Empty until onStart emits the device default or the fallback code.
     */
    private val phoneMCC = MutableStateFlow("")
    /** The chosen country code (the device's country on start), which the screen shows. */
    val mcc = phoneMCC.asStateFlow()
    /**
     * Written by UpdatePhoneNumberEvent and through the phoneNumberInput and phoneNumberFlow
     * getters; a request reads it as a snapshot.
     */
    private val phoneNumberInternal = MutableStateFlow("")
    val phoneNumber = phoneNumberInternal.asStateFlow()
    private val otp = MutableStateFlow("")

    /**
     * Set together with forceResendingToken by SaveVerificationInfo. A resend needs both, so a
     * blank id or a null token ends in handleException.
     */
    private val verificationId = MutableStateFlow("")
    private val forceResendingToken = MutableStateFlow<PhoneAuthProvider.ForceResendingToken?>(null)

    // first: resend enabled, second: remaining seconds
    private val timerFlow = MutableStateFlow(Pair(true, 0L))
    /**
     * Starts as (true, 0), so the resend label is enabled before any countdown runs.
     */
    val timerViewFlow = timerFlow.asStateFlow()

    // Carries string resource ids of error messages; 0 clears the message
    internal val buttonUpdateChannel = MutableSharedFlow<Int>(1)
    /**
     * Replay of one means a collector that starts later still receives the current error id.
     */
    val buttonUpdateFlow = buttonUpdateChannel.asSharedFlow()

    /**
     * Ignores the country code and passes on the error id. combine emits only once both flows have
     * a value, and phoneMCC always has one, so the first emission comes with the first id.
     */
    val sendOtpState = combine(phoneMCC, buttonUpdateChannel) { phoneNumber, buttonEnabled ->
        return@combine buttonEnabled
    }
    val verifyOtpState = combine(otp, buttonUpdateChannel) { otp, buttonEnabled ->
        return@combine buttonEnabled
    }

    override fun onStart() {
        // Falls back to "82" when getDefaultCountry or its mcc gives null.
        val mcc = CountryCodes.getDefaultCountry(context)?.mcc ?: "82"
        CoroutineLauncher.launchInScopeFirst(this) {
            phoneMCC.emit(mcc)
        }
    }

    override suspend fun processIntent(event: LoginEvent) {
        if (event is UpdatePhoneNumberEvent) {
            CoroutineLauncher.launchInScopeFirst(this) {
                phoneNumberInternal.emit(event.phoneNumber)
            }
        } else if (event is UpdateMccEvent) {
            CoroutineLauncher.launchInScopeFirst(this) {
                phoneMCC.emit(event.mcc)
            }
        } else if (event == VerifyRequestEvent) {
            // Takes a snapshot of the number and country code, so later edits don't change this
            // request.
            val orignalPhoneNumberString = phoneNumber.value
            val countryCode = phoneMCC.value

            // An invalid pair emits wrong_phone_number_format, which collectErrorMessage shows and
            // reports. The method then returns before any SendOtp effect.
            if (PhoneNumberValidator.isValidPhone(
                    countryCode,
                    orignalPhoneNumberString
                ).not()
            ) {
                CoroutineLauncher.launchInScopeFirst(this) {
                    buttonUpdateChannel.emit(R.string.wrong_phone_number_format)
                }
                return
            }
            CoroutineLauncher.launchInScopeFirst(this) {
                sendEffect(SendOtp(orignalPhoneNumberString, countryCode))
            }
        } else if (event is UpdateOtpEvent) {
            CoroutineLauncher.launchInScopeFirst(this) {
                otp.emit(event.otp)
            }
        } else if (event is SaveVerificationInfo) {
            CoroutineLauncher.launchInScopeFirst(this) {
                verificationId.emit(event.verificationId)
                forceResendingToken.emit(event.token)
            }

        } else if (event is SignInWithCredentialEvent) {
            CoroutineLauncher.launchInScopeFirst(this) {
                signInWithCredential(event.credential)
            }
        } else if (event is SubmitPhoneEvent) {
            val orignalPhoneNumberString = phoneNumber.value
            val countryCode = phoneMCC.value
            val verificationId = verificationId.value
            val token = forceResendingToken.value
            // ResendOtp takes the country code first, unlike SendOtp, plus the id and token that
            // SaveVerificationInfo stored earlier.
            if (verificationId.isNotBlank() && token != null) {
                sendEffect(ResendOtp(countryCode, orignalPhoneNumberString, verificationId, token))
            } else {
                handleException(Exception("Resend OTP Unknown error"))
            }
        } else if (event == ResendCodeEvent) {
            // Builds a credential from the saved verification id and the entered OTP, then signs
            // in. If either is blank, no sign-in is tried and the error is reported instead.
            verificationId.value.let { ver ->
                otp.value.let { otp ->
                    if (ver.isNotBlank() && otp.isNotBlank()) {
                        val credential = PhoneAuthProvider.getCredential(ver, otp)
                        CoroutineLauncher.launchInScopeFirst(this) {
                            signInWithCredential(credential)
                        }
                    } else {
                        handleException(Exception("Verify OTP Unknown error"))
                    }
                }

            }
        }
    }

    // The flows under the names the screen and the sign-in and resend steps read them by.

    val phoneNumberInput: MutableStateFlow<String> get() = phoneNumberInternal
    /**
     * These getters return the mutable flows themselves, so a write through any of them changes
     * the same state that processIntent updates.
     */
    val phoneNumberFlow: MutableStateFlow<String> get() = phoneNumberInternal
    val countryCode: MutableStateFlow<String> get() = phoneMCC
    val countryCodeFlow: MutableStateFlow<String> get() = phoneMCC
    val otpInput: MutableStateFlow<String> get() = otp
    val resendTokenInput: MutableStateFlow<PhoneAuthProvider.ForceResendingToken?> get() = forceResendingToken
    val countdownFlow: MutableStateFlow<Pair<Boolean, Long>> get() = timerFlow
    /**
     * An id emitted here reaches collectErrorMessage and both combined state flows, and 0 clears
     * the message.
     */
    val codeEmitFlow: MutableSharedFlow<Int> get() = buttonUpdateChannel

    /** The codes sent, by number and country code, so a resend within three minutes reuses one. */
    val sentCodes = ConcurrentHashMap<String, SentCodeEntry>()

    /** The resend countdown. */
    var resendJob: Job?
        get() = job
        set(value) {
            // Writes the shared field, so job and resendJob always refer to the same Job.
            job = value
        }

    /** Whether a request runs; the screen shows its loading dialog meanwhile. */
    val loadingState = MutableStateFlow(false)

    /** The effects for the screen (PhoneLoginEffect, AccountAction). */
    val effect: Flow<Any?> get() = effectFlow
    val intentFlow: Flow<Any?> get() = effectFlow

    /** The events for the screen (LoginEvent), each of which hides the keyboard. */
    val actions: Flow<Any?> get() = eventFlow

    /**
     * load clears loadingState and refresh sets it, and hideLoading and showLoading call these
     * two.
     */
    override fun load() {
        loadingState.value = false
    }

    override fun refresh() {
        loadingState.value = true
    }

    /**
     * Logs the exception first, then hands it to the base class.
     */
    override fun handleException(exception: Throwable) {
        reportError(exception)
        super.handleException(exception)
    }

    fun reportError(e: Throwable) {
        // Logs under LoginPhoneError with the current country code and the exception's string
        // form.
        CrashReporter.log("LoginPhoneError") {
            putString("mcc", phoneMCC.value)
            putString("exception", e.toString())
        }
    }

    private suspend fun signInWithCredential(credential: PhoneAuthCredential) {
        SignInWithCredentialJob(credential)
    }

    /** The Firebase sign-in, under the name SignInWithCredentialJob reads it by. */
    val authRepository get() = signInWithCredentialUseCase

    /** The loading dialog, as the sign-in's steps (PresenterCleanupLambda, OtpVerifyErrorLambda) show and hide it. */
    fun showLoading() = refresh()

    fun hideLoading() = load()

    /** A disabled account (OtpVerifyErrorLambda): the screen says so. */
    override suspend fun handleEvent(event: LoginEvent) {
        if (event == InvalidUserEvent) sendEffect(CloseScreenEffect)
    }

}
