/*
 * Holds the login screen's use cases, turns dispatched actions into background sign-in tasks, and
 * drives the loading flag and one-off events. Screens call dispatch, which runs handleAction in
 * its own viewModelScope coroutine. Each handled action starts a task object through launchTask.
 * Task objects such as UserExistenceCheckCoroutine read the use cases from here and report back
 * through handleError, hideProgress and sendEvent. loading exposes a private flag that starts
 * false, and events is the base class's event flow.
 */
package login

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import extensions.launchTask
import reporting.ErrorReporter
import app.auth.login.CreateFirebaseUserUseCase as CheckUserExistUseCase
import app.auth.login.KakaoSignInUseCase as GetKaKaoFirebaseCredentialUseCase
import app.auth.login.LineSignInUseCase as GetLINEFirebaseCredentialUseCase
import app.auth.login.LinkCredentialUseCase as LinkCredentialToAnonymousUseCase
import app.auth.login.LoginUseCase as SaveUserUseCase
import app.auth.login.SignInWithCredentialUseCase
import app.auth.login.SignInWithCustomTokenUseCase as SignInWithCustomCredentialUseCase
import app.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
  val linkCredentialToAnonymousUseCase: LinkCredentialToAnonymousUseCase,
  val signInWithCredentialUseCase: SignInWithCredentialUseCase,
  val signInWithCustomCredentialUseCase: SignInWithCustomCredentialUseCase,
  val getKaKaoFirebaseCredentialUseCase: GetKaKaoFirebaseCredentialUseCase,
  val getLINEFirebaseCredentialUseCase: GetLINEFirebaseCredentialUseCase,
  val checkUserExistUseCase: CheckUserExistUseCase,
  val saveUserUseCase: SaveUserUseCase) : BaseViewModel<LoginAction>(0) {
  // Reset when a new Kakao sign-in starts.
  @JvmField var kakaoRetryCount: Int = 0

  // Reset when a new LINE sign-in starts.
  @JvmField var lineRetryCount: Int = 0

  /**
   * Kakao and LINE requests clear their own retry counter before launching, so an earlier
   * attempt's count never carries over. A PhoneUserCheck passes "phone" as the method label.
   * Action types not listed are ignored.
   */
  override suspend fun handleAction(action: LoginAction) {
    when (action) {
      is LoginError -> handleError(action.method, Throwable(action.message))
      is LinkCredential -> launchTask(CredentialSignInCoroutine(action.credential, this, action.method, null))
      is KaKaoCredentialRequest -> {
        this.kakaoRetryCount = 0
        launchTask(KakaoSignInCoroutine(0L, this, action.accessToken, null))
      }


      is LineCredentialRequest -> {
        this.lineRetryCount = 0
        launchTask(LineSignInCoroutine(0L, this, action.accessToken, null))
      }

      is FacebookCredentialRequest -> launchTask(FacebookSignInCoroutine(this, action.accessToken))
      is PhoneUserCheck -> launchTask(UserExistenceCheckCoroutine(this, "phone"))
      else -> {
      }
    }
  }

  /**
   * Reports a failure and then cleans up, in a fixed order: report, Facebook extra step, hide
   * progress, then notify the user. For example, handleError("line", e) reports under
   * LoginLINEError, while a method such as "email" falls back to LoginUnknownError.
   */
  fun handleError(method: String, exception: Throwable) {
    var errorState = "LoginUnknownError"
    val errorTitle = when (method) {
      "kakao" -> "LoginKakaoError"
      "line" -> "LoginLINEError"
      "google" -> "LoginGoogleError"
      "apple" -> "LoginAppleError"
      "facebook" -> "LoginFacebookError"
      "phone" -> "LoginPhoneError"
      else -> errorState
    }

    ErrorReporter.report(errorTitle, exception)

    if (method == "facebook") {
      // Only Facebook failures launch FacebookLogoutLambda as an extra task.
      launchTask(FacebookLogoutLambda() as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // Progress is cleared on every error path, before either branch below runs.
    hideProgress()

    val errorType = exception
    // Firebase raises this exception for disabled or deleted accounts. Such accounts get the
    // dedicated popup event; every other error goes to the base class's handleException.
    if (errorType is FirebaseAuthInvalidUserException) {
      sendEvent(ShowAccountDisabledPopup.INSTANCE)
    } else {
      onError(errorType)
    }
  }

  // The names the sign-in flows read the use cases under.
  val getKakaoCredentialUseCase get() = getKaKaoFirebaseCredentialUseCase
  /**
   * These getters return the constructor's instances under a second name; no new use case is
   * created.
   */
  val getLineCredentialUseCase get() = getLINEFirebaseCredentialUseCase
  val linkCredentialUseCase get() = linkCredentialToAnonymousUseCase

  private val loadingState = MutableStateFlow(false)

  /** Whether the screen shows its loading dialog. */
  val loading = loadingState.asStateFlow()

  /** The screen's state; the login screen keeps none of its own, so it only starts the screen. */
  val loginState = stateFlow.asStateFlow()

  /** The account actions for the screen (AccountAction). */
  val events get() = eventFlow

  /** Handles [action] at once, as the screens send it. */
  fun dispatch(action: AuthAction) {
    // Each dispatch gets its own coroutine, so actions do not wait for one another and stop when
    // viewModelScope is cancelled.
    viewModelScope.launch { handleAction(action) }
  }

  /**
   * emit is the same as dispatch.
   */
  fun emit(action: AuthAction) = dispatch(action)

  fun showProgress() {
    loadingState.value = true
  }

  fun hideProgress() {
    loadingState.value = false
  }

  /**
   * showLoading, hideLoading and onStopped only forward to showProgress or hideProgress.
   */
  fun showLoading() = showProgress()

  fun hideLoading() = hideProgress()

  fun onStopped() = hideProgress()

  fun sendEvent(event: AccountAction) {
    // send is a suspending call, so it runs in its own coroutine and the caller returns at once.
    // Collectors receive the event through events.
    viewModelScope.launch { eventChannel.send(event) }
  }

  fun onError(exception: Throwable) = handleException(exception)

  /**
   * handleLoginFailure and showExistingAccount are aliases: the first for handleError, the second
   * for sending the account as an event.
   */
  fun handleLoginFailure(method: String, exception: Throwable) = handleError(method, exception)

  fun showExistingAccount(account: ExistingAccount) = sendEvent(account)
}
