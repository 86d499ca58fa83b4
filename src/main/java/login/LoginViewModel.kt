package login

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import extensions.launchTask
import reporting.ErrorReporter
import usecase.CheckUserExistUseCase
import usecase.GetKaKaoFirebaseCredentialUseCase
import usecase.GetLINEFirebaseCredentialUseCase
import usecase.LinkCredentialToAnonymousUseCase
import usecase.SaveUserUseCase
import usecase.SignInWithCredentialUseCase
import usecase.SignInWithCustomCredentialUseCase
import app.viewmodel.BaseViewModel

class LoginViewModel(
  val linkCredentialToAnonymousUseCase: LinkCredentialToAnonymousUseCase,
  val signInWithCredentialUseCase: SignInWithCredentialUseCase,
  val signInWithCustomCredentialUseCase: SignInWithCustomCredentialUseCase,
  val getKaKaoFirebaseCredentialUseCase: GetKaKaoFirebaseCredentialUseCase,
  val getLINEFirebaseCredentialUseCase: GetLINEFirebaseCredentialUseCase,
  val checkUserExistUseCase: CheckUserExistUseCase,
  val saveUserUseCase: SaveUserUseCase) : BaseViewModel<LoginAction>(0) {
  // Reset when a new Kakao sign-in starts.
  var kakaoAttempts: Int = 0

  // Reset when a new LINE sign-in starts.
  var lineAttempts: Int = 0

  override suspend fun handleAction(action: LoginAction) {
    when (action) {
      is LoginError -> handleError(action.method, Throwable(action.message))
      is LinkCredential -> launchTask(CredentialSignInCoroutine(action.credential, this, action.method, null))
      is KaKaoCredentialRequest -> {
        this.kakaoAttempts = 0
        // The counter is cleared before the task starts, so retries inside the coroutine count
        // from zero for this request.
        launchTask(KakaoSignInCoroutine(0L, this, action.accessToken, null))
      }


      is LineCredentialRequest -> {
        this.lineAttempts = 0
        // Same reset as Kakao, but for LINE attempts.
        launchTask(LineSignInCoroutine(0L, this, action.accessToken, null))
      }

      is FacebookCredentialRequest -> launchTask(FacebookSignInCoroutine(this, action.accessToken))
      is PhoneUserCheck -> launchTask(UserExistenceCheckCoroutine(this, "phone"))
      else -> {
      }
    }
  }

  fun handleError(method: String, exception: Throwable) {
    // Any method not listed is reported under this generic title.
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
      // Logging out of Facebook after a failure means the next attempt starts without a stale
      // Facebook session.
      launchTask(FacebookLogoutLambda())
    }

    hideProgress()

    val errorType = exception
    // An invalid Firebase user becomes a dedicated event; every other error goes through the
    // generic onError path.
    if (errorType is FirebaseAuthInvalidUserException) {
      sendEvent(InvalidUserEvent)
    } else {
      onError(errorType)
    }
  }
}
