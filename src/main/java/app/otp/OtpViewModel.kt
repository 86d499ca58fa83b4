package app.otp

import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import otp.OtpErrorHandler
import app.viewmodel.MapErrorCoroutine
import app.editprofile.phone.IndexedFlow
import caching.prefs.SettingLocalRepository
import setting.usecase.GetSettingAuthOtpFlow as GetSettingAuthOtpUseCase
import io.ixteto.core.data.model.SettingAuthOTP
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OtpViewModel(
  @JvmField val settingLocalRepo: SettingLocalRepository,
  private val getSettingAuthOtpUseCase: GetSettingAuthOtpUseCase,
) : BaseViewModel<CreatorsAction>() {
  /** Whether the screen shows its loading indicator while a request runs. */
  val loading = MutableStateFlow(false)

  fun clearLoading() {
    loading.value = false
  }

  /** Shows a failed request to the user: its error goes to the screen's events (MapErrorCoroutine). */
  fun showError(error: Any?) {
    if (error is Throwable) viewModelScope.launch { MapErrorCoroutine(this@OtpViewModel, error).run() }
  }


  // Cached OTP, loaded from the local repository when observers start
  private val otpState = MutableStateFlow<SettingAuthOTP?>(null)
  val otpFlowWrapper = IndexedFlow(otpState.asStateFlow(), 3)

  // first: whether the OTP has run out, second: seconds left
  private val countdownState = MutableStateFlow(Pair(true, 0))
  val countdownFlow = countdownState.asStateFlow()

  /** The screen's state and events, as the TV code screen collects them. */
  val state get() = stateFlow
  val event get() = eventFlow

  /** The cached code, which a new code replaces. */
  val settingAuthOtpFlow: MutableStateFlow<SettingAuthOTP?> get() = otpState

  fun onError(e: Throwable) = showError(e)

  /** Loads the cached code and starts its countdown (once). */
  fun initialize() = start()

  override fun onStart() {
    otpState.value = settingLocalRepo.cachingTVOtp
    viewModelScope.launch {
      otpState.collectLatest {
        timerJob?.cancel()
        // collectLatest restarts the countdown for every new OTP value, and cancelling the
        // previous job keeps a single loop publishing to countdownState.
        timerJob = viewModelScope.launch { runCountdownTimerLoop() }
      }
    }
  }

  override suspend fun handleAction(action: CreatorsAction) {
    if (action == ResendOtp.INSTANCE) {
      viewModelScope.launch {
        getSettingAuthOtpUseCase.invoke(Unit)
          .onEach {
            clearLoading()
          }
          .catch { throwable ->
            showError(throwable)
          }
          .onCompletion {
            clearLoading()
          }
          .collect { error ->
            OtpResultEmitter(OtpErrorHandler(::showError), this@OtpViewModel).emit(error)
          }
      }
    }
  }

  /**
   * Replaced every time otpState emits, so only the newest countdown loop is referenced.
   */
  var timerJob: Job? = null

  /**
   * Publishes the seconds left on the cached OTP to [countdownState] once a second
   * and stops [timerJob] when none are left.
   */
  private suspend fun runCountdownTimerLoop() {
    while (true) {
      val currentOtp = otpState.value
      val remainingSeconds = currentOtp?.let {
        val otpCreatedAt = it.timeMs
        // an OTP stays valid for two minutes
        val expiryTimeMs = otpCreatedAt + 120_000L
        // The clamp keeps the value between 0 and two minutes. For example, an OTP created 30 s
        // ago gives 90_000 ms, which is 90 s.
        val remainingMs =
          (expiryTimeMs - System.currentTimeMillis()).coerceIn(0, 120_000L)
        (remainingMs / 1000).toInt()
      } ?: 0
      // True when there is no OTP or no seconds remain, matching the initial Pair(true, 0).
      val validOtp = remainingSeconds == 0
      countdownState.emit(Pair(validOtp, remainingSeconds))

      if (validOtp) {
        // Cancelling the running job makes the following delay throw, so the loop stops after
        // publishing 0.
        timerJob?.cancel()
        timerJob = null
      }

      delay(1000)
    }

  }


}
