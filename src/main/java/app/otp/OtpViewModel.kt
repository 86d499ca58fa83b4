package app.otp

import androidx.lifecycle.viewModelScope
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
  private val settingLocalRepo: SettingLocalRepository,
  private val getSettingAuthOtpUseCase: GetSettingAuthOtpUseCase,
) : BaseViewModel() {

  // Cached OTP, loaded from the local repository when observers start
  private val otpState = MutableStateFlow<SettingAuthOTP?>(null)
  val otpFlowWrapper = indexedFlow(otpState.asStateFlow(), 3)

  // first: whether the OTP has run out, second: seconds left
  private val countdownState = MutableStateFlow(Pair(true, 0))
  val countdownFlow = countdownState.asStateFlow()

  override fun startObservers() {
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

  override suspend fun handleAction(action: Action) {
    if (action == AuthAction.Otp) {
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
            showError(error)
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
