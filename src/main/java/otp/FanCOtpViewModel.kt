/*
 * Holds the OTP screen's state: the current auth code, a seconds-left countdown, a loading flag
 * and error messages. onStart seeds the code from the local settings cache and runs
 * OtpCountdownCoroutine for each new code. ResendOtpAction resets the countdown, asks the use case
 * for a fresh code, sends failures to showError and clears loading when the request ends. The
 * activity reads these flows through the collect*Job helpers.
 */
package otp

import kotlinx.coroutines.flow.onCompletion
import io.ixteto.core.data.model.SettingAuthOTP
import kotlinx.coroutines.flow.collect
import caching.prefs.SettingLocalRepository
import app.editprofile.phone.IndexedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import wallet.FancAuthCodeFlow as GetFancAuthCodeUseCase
import q9.launchCatching
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

class FanCOtpViewModel(
    @JvmField
    val settingLocalRepo: SettingLocalRepository,
    val getFancAuthCodeUseCase: GetFancAuthCodeUseCase,
) : BaseViewModel<CreatorsAction>(0) {
    /** Whether the screen shows its loading indicator while a request runs. */
    val loading = MutableStateFlow(false)

    fun clearLoading() {
        loading.value = false
    }

    /** The failed requests, for the screen to show (collectErrorJob). */
    val errorFlow = kotlinx.coroutines.flow.MutableSharedFlow<message.Message>(extraBufferCapacity = 1)

    /** Shows a failed request to the user. */
    fun showError(error: Any?) {
        // A Throwable supplies its message and any other value supplies its toString, while null
        // yields null, so no message is shown.
        val text = if (error is Throwable) error.message else error?.toString()
        // With no replay, a message emitted while nobody collects is lost, and tryEmit returns
        // false without suspending when the single buffer slot is full.
        if (!text.isNullOrBlank()) errorFlow.tryEmit(message.Message(text))
        // Throwables also reach handleException even when their message is blank.
        if (error is Throwable) handleException(error)
    }


    val authCodeState = MutableStateFlow<SettingAuthOTP?>(null)

    val authCodeFlow = IndexedFlow(authCodeState.asStateFlow(), 2)

    /**
     * The pair holds (expired, seconds left) and starts as expired with zero seconds.
     */
    @JvmField
    val countdownState = MutableStateFlow(Pair(true, 0))

    val countdownFlow = countdownState.asStateFlow()

    @JvmField
    var countdownJob: Job? = null

    /** Before a new code is asked for: the running countdown stops and starts over from the new code (emitAuthOtpJob). */
    fun resetCountdown() {
        countdownJob?.cancel()
        countdownJob = null
        countdownState.value = Pair(true, 0)
    }

    override fun onStart() {
        // The cache is read before the collector below starts, so its first value is the cached
        // code.
        authCodeState.value = settingLocalRepo.cachingFanCOtp
        launchCatching {
            // collectLatest cancels OtpCountdownCoroutine for the old code whenever a new code
            // arrives.
            authCodeState.collectLatest(OtpCountdownCoroutine(this@FanCOtpViewModel, null) as suspend (Any?) -> Unit)
        }
    }

    override suspend fun handleAction(action: CreatorsAction) {
        when (action) {
            ResendOtpAction.instance -> {
                launchCatching {
                    val onError = ::showError
                    // The countdown is reset before the request runs, failures go to showError,
                    // and onCompletion clears loading on success, failure or cancellation alike.
                    getFancAuthCodeUseCase(Unit)
                        .onStart(ResetCountdownCoroutine(this@FanCOtpViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                        .catch { onError(it) }
                        .onCompletion { clearLoading() }
                        .collect(OtpResultCollector(OtpErrorHandler(onError), this@FanCOtpViewModel))
                }
            }
        }
    }
}
