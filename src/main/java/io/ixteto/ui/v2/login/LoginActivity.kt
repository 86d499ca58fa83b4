/*
 * Runs the sign-in screen for Google, Apple, Facebook, Kakao, LINE and phone login. Button clicks
 * go to LoginClickListener instances chosen by an index, activity results go to
 * LoginResultHandler, and outcomes reach LoginViewModel as dispatched events such as
 * LoginInitEvent, LoginError and KaKaoCredentialRequest. The native library is loaded before
 * anything else, and it supplies the LINE channel id. Analytics send a LoginEvent through
 * f0_2.trackEvent, with code 11 on every resume and code 10 when a method is picked. Shared
 * loading state is shown before a provider flow starts and hidden on cancel or local failure.
 */
package io.ixteto.ui.v2.login

import q9.showSnackbar
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import effects2.ViewModelInitializer
import timber.log.Timber
import login.FacebookLoginCallback
import login.KaKaoCredentialRequest
import login.LifecycleCreatedJob
import login.LoginClickListener
import login.LoginError
import login.LoginInitEvent
import login.LoginResultHandler
import login.LoginViewModel
import login.ResumedStateJob
import app.actions.AuthHost
import app.viewmodel.ScreenViewModel
import feed.AppViewModel
import io.ixteto.th.R
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import lz.f0_2
import app.binding.BaseLoginOptionsBinding
import nativelib.NativeLib
import qu.BindableHolder
import app.analytics4.LoginEvent
import app.prefs2.AuthLocalRepoImpl

class LoginActivity : AuthHost(), BindableHolder {

    init {
        // Initializers run in declaration order, so this load happens before the launchers below
        // are registered and before lineChannelId can be called.
        NativeLib.load()
    }

    /**
     * registerForActivityResult has to be called before the activity is started, and a field
     * initializer meets that requirement.
     */
    val kakaoLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultHandler(this, 0))

    /** The Google sign-in result comes back to LoginResultHandler's Google path (0). */
    val googleSignInLauncher: ActivityResultLauncher<Intent>
        get() = kakaoLoginLauncher

    val lineLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultHandler(this, 1))

    private fun getLINEChannelId(isDevelop: Boolean): String = NativeLib.lineChannelId()


    private val facebookCallback: FacebookLoginCallback = FacebookLoginCallback(this, 0)
    /**
     * One CallbackManager is kept for the activity's life. It is first created when bindViewModel
     * registers it with the Facebook button.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val loginViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, null, 18))

    val viewModel: LoginViewModel
        get() = loginViewModel as LoginViewModel

    override fun showSnackbar(message: String?) {
        if (message != null) {
            val root = (this.requireBinding() as BaseLoginOptionsBinding).root
            showSnackbar(root, message)
        }
    }

    // ==========================================
    // 1. Setup và Khởi tạo (Core UI & Data Binding)
    // ==========================================

    override fun bindViewModel(binding: ViewDataBinding) {
        // These visibilities override the layout's defaults. The Kakao group is hidden, although
        // tvLoginKaKao still gets a click listener below.
        val loginBinding = (binding as BaseLoginOptionsBinding).also {
            it.groupKaKao.visibility = View.GONE
            it.groupLINE.visibility = View.VISIBLE
            it.groupFacebook.visibility = View.VISIBLE
        }
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.ivClose, 0L, LoginClickListener(this, 0), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.tvLoginGoogle, 0L, LoginClickListener(this, 1), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.tvLoginApple, 0L, LoginClickListener(this, 2), 3)
        // The permissions are set before the callback is registered and before the button can be
        // clicked.
        loginBinding.loginButtonFacebook.setPermissions("email", "public_profile")
        // NHAN LAI RESULT TU CALLBACK MANAGER
        loginBinding.loginButtonFacebook.registerCallback(callbackManager, facebookCallback)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.tvLoginFacebook, 0L, LoginClickListener(this, 3), 3)
        // LoginInitEvent is sent each time bindViewModel runs, in the middle of the click wiring.
        viewModel.dispatch(LoginInitEvent())
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.tvLoginKaKao, 0L, LoginClickListener(this, 4), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.tvLoginLINE, 0L, LoginClickListener(this, 5), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(loginBinding.tvLoginPhone, 0L, LoginClickListener(this, 6), 3)
        loginBinding.tvVersion.text = "3.11.0"

        // The last login method comes from the auth store, reached through the sharedPreferences
        // getter and the localRepo extension defined at the bottom of the class.
        loginBinding.loginMethod = (sharedPreferences.localRepo as AuthLocalRepoImpl).getLoginMethod()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login2
    }

    override fun onViewStopped() {
        viewModel.onStopped()
    }

    override fun startObserving() {
        // Each job gets its own coroutine in lifecycleScope, so one does not wait on the other.
        // Both are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            LifecycleCreatedJob(this@LoginActivity)
        }
        lifecycleScope.launch {
            ResumedStateJob(this@LoginActivity)
        }
    }

    // ==========================================
    // 2. Giao diện và Tương tác (UI Events & Clicks)
    // ==========================================

    override fun onClick(view: View) {
    }

    fun emitMessage(message: String) {
        // Code 10 marks that the user picked a method, which keeps these events apart from the
        // screen-entry event sent with code 11 in onResume.
        f0_2.trackEvent(LoginEvent(message, 10))
    }

    // ==========================================
    // 3. Xử lý sự kiện (Platform Auth)
    // ==========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onResume() {
        super.onResume()

        // A missing extra becomes an empty string, so the checks below never see null.
        var analytic = intent.getStringExtra("analytic_page") ?: ""
        val action = intent.getStringExtra("action") ?: ""

        if(analytic.isBlank() && action.isBlank()) {
            analytic = "others"
        } else{
            // The key joins the page and the action with an underscore. For example, "home_recomm"
            // with "LIKE" gives "home_recomm_LIKE" and maps to "home_like". "profile" with any
            // unmatched action stays "profile", and "home" with an empty action gives "home_",
            // which maps to "others".
            analytic = when("${analytic}_$action") {
                "home_LIVE_POINTS" -> {
                    "home_realtime_point"
                }
                "home_recomm_REPLY" -> {
                    "home_comment"
                }
                "home_recomm_SHARE" -> {
                    "home_share"
                }
                "home_recomm_LIKE" -> {
                    "home_like"
                }
                else -> {
                    if (analytic == "profile") "profile" else "others"
                }
            }
        }

        // This runs on every resume, so coming back from a provider's login screen sends the entry
        // event again.
        f0_2.trackEvent(LoginEvent(analytic, 11))

    }

    fun startLineLogin() {
        // Loading is shown before the intent is built, and the catch block below hides it again if
        // building or launching fails.
        viewModel.showLoading()
        try {
            val channelId = getLINEChannelId(false)
            // Builds the LINE login intent
            val params = LineAuthenticationParams.Builder().scopes(listOf(*arrayOf(Scope.PROFILE))).build()
            // The result comes back through lineLoginLauncher to LoginResultHandler with index 1.
            val i = LineLoginApi.getLoginIntent(this, channelId, params)
            lineLoginLauncher.launch(i)
        } catch (e: Exception) {
            // Any exception is logged, loading is hidden, and a LoginError tagged "line" is sent,
            // falling back to "Unknown error" when there is no localized message.
            Timber.tag("ERROR").e(e.toString())
            viewModel.hideLoading()
            viewModel.dispatch(LoginError(e.localizedMessage ?: "Unknown error", "line"))
        }
    }

    fun handleKakaoResult(
        token: OAuthToken?,
        error: Throwable?
    ) {
        // A null token counts as a failure even when error is null. In that case the message falls
        // back to "Unknown error".
        if (error != null || token == null) {
            Timber.d("TEST_LOGIN_KAKAO: error: $error")
            // When the user cancels, loading is only hidden and no error event is sent. Other
            // failures send a LoginError tagged "kakao" and do not hide loading here.
            if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                viewModel.hideLoading()
            } else {
                viewModel.dispatch(
                    LoginError(
                        error?.localizedMessage ?: "Unknown error",
                        "kakao"
                    )
                )
            }
        } else {
            Timber.d("TEST_LOGIN_KAKAO: success")
            // Only the access token from the OAuthToken is passed to the view model.
            viewModel.dispatch(KaKaoCredentialRequest(token.accessToken))
        }
    }

    /** Logs that the user picked the login [method]. */
    fun message(method: String) = emitMessage(method)

    /**
     * Returns the base class's screenViewModel under this name.
     */
    fun localeManager(): ScreenViewModel = screenViewModel()

    /** The app's local stores, of which the auth store keeps the last login method. */
    private val sharedPreferences: AppViewModel
        get() = appViewModel()

    /**
     * This extension is private to this class and gives the auth store, which is read with a cast
     * to AuthLocalRepoImpl when the last login method is needed.
     */
    private val AppViewModel.localRepo
        get() = authLocalRepository

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
