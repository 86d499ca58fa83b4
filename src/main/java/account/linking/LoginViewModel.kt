/*
 * Drives account linking and unlinking for the login screen: processIntent handles each intent
 * either at once or by launching, through CoroutineLauncher, a coroutine that runs a flow-based
 * use case, and its failure paths funnel into handleLoginError. The one piece of shared state is
 * pendingCredential, which a SaveCredential intent fills and a later LinkCredential intent reads,
 * so saving must come first. Errors are recorded with CrashReporter, then shown as a popup effect
 * or passed to the base exception handling.
 */
package account.linking

import app.auth.link.ChangeProviderUseCase
import app.auth.link.CheckPhoneLinkedUseCase
import app.auth.link.FetchLinkProviderUseCase
import app.auth.link.LinkCredentialUseCase
import app.auth.link.RefreshUserUseCase
import app.auth.link.UnlinkProviderUseCase
import app.crashlytics.CrashReporter
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import timber.log.Timber

class LoginViewModel(
    val linkCredentialToOthersServiceUseCase: LinkCredentialUseCase,
    val checkLinkProviderUseCase: CheckPhoneLinkedUseCase,
    val linkProviderWithAccessTokenUseCase: ChangeProviderUseCase,
    val unLinkCredentialUseCase: UnlinkProviderUseCase,
    val callChangingProviderUseCase: FetchLinkProviderUseCase,
    val refreshFirebaseAuthUseCase: RefreshUserUseCase
) : LinkViewModel() {
    /**
     * Set by SaveCredential and read, not cleared, by LinkCredential, so a saved credential can be
     * linked again.
     */
    var pendingCredential: AuthCredential? = null

    fun handleLoginError(provider: String, throwable: Throwable) {
        // Keys crash reports by provider name; matching is case-sensitive, so any unlisted name,
        // such as "apple.com" or "Google", falls to LoginUnknownError.
        val crashKey = when (provider) {
            "line" -> "LoginLINEError"
            "apple" -> "LoginAppleError"
            "kakao" -> "LoginKakaoError"
            "google" -> "LoginGoogleError"
            "facebook" -> "LoginFacebookError"
            "phone" -> "LoginPhoneError"
            else -> "LoginUnknownError"
        }
        CrashReporter.recordError(crashKey, throwable)
        // Only the "facebook" method also clears the Facebook login, in its own coroutine, so this
        // method returns without waiting for it.
        if (provider == "facebook") {
            CoroutineLauncher.launchInScopeFirst(this) {
                clearFacebookLogin()
            }
        }
        Timber.v("Login Error: $provider")
        load()
        // A disabled or deleted Firebase user gets a dedicated popup; every other throwable goes
        // to the base handler.
        if (throwable is FirebaseAuthInvalidUserException) {
            sendEffect(ShowAccountDisabledPopup.INSTANCE)
        } else {
            handleException(throwable)
        }
    }

    override fun handleError(method: String, throwable: Throwable) = handleLoginError(method, throwable)

    override suspend fun processIntent(intent: LinkProvider) {
        when (val action = intent) {
            is LoginError -> {
                // The error arrives as a message only, so it is wrapped in a plain Throwable,
                // which can never match the disabled-account case.
                val throwable = Throwable(action.message)
                handleLoginError(action.method, throwable)
            }
            is LinkCredential -> {
                val credential = pendingCredential
                val method = action.method
                // Linking without a prior SaveCredential reports a "No Credential" error instead
                // of launching.
                if (credential == null) {
                    val throwable = Throwable("No Credential")
                    return handleLoginError(method, throwable)
                }
                CoroutineLauncher.launchInScopeFirst(this) {
                    linkCredential(this@LoginViewModel, credential, method)
                }
            }
            is LinkProviderLine -> {
                val accessToken = action.accessToken
                CoroutineLauncher.launchInScopeFirst(this) {
                    linkLineAccount(this@LoginViewModel, accessToken)
                }
            }
            is LinkProviderKakao -> {
                val accessToken = action.accessToken
                CoroutineLauncher.launchInScopeFirst(this) {
                    linkKakaoAccount(this@LoginViewModel, accessToken)
                }
            }
            is GetFacebookCredential -> {
                val accessToken = action.accessToken
                CoroutineLauncher.launchInScopeFirst(this) {
                    getFacebookCredential(this@LoginViewModel, accessToken)
                }
            }
            is SaveCredential -> {
                // Stores the credential before emitting the effect, so a LinkCredential sent in
                // response already finds it.
                pendingCredential = action.credential
                sendEffect(LoginSuccess(action.credential))
            }
            is UnlinkCredential -> {
                val method = action.method
                if ("apple.com".isBlank()) {
                    val throwable = Throwable("No Provider")
                    return handleLoginError(method, throwable)
                }
                CoroutineLauncher.launchInScopeFirst(this) {
                    unlinkCredential(this@LoginViewModel, "apple.com", method)
                }
            }
            is RefreshAccounts -> {
                CoroutineLauncher.launchInScopeFirst(this) {
                    refreshLinkedAccounts(this@LoginViewModel)
                }
            }
            is CallTrackingLinkProvider -> {
                CoroutineLauncher.launchInScopeFirst(this) {
                    callTrackingLinkProvider(this@LoginViewModel)
                }
            }
        }
    }
}
