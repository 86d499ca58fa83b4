/*
 * Lets a signed-in user pick a social provider to link to the account, then runs that provider's
 * sign-in. Each radio button and its label call selectProvider, which keeps exactly one option
 * checked and records the choice in selectedProvider. handleEffect turns each LinkEvent into UI. A
 * CanLinkAccount event starts a sign-in chosen by selectedProvider, so a selection has to exist
 * before that event arrives. Apple links through Firebase, Google and LINE return through activity
 * result launchers, Facebook goes through the login button, and Kakao goes through its SDK. A
 * Kakao token ends in showConfirmPopup, whose confirm action receives the token. selectedProvider
 * is written by selectProvider and read by handleEffect and showConfirmPopup.
 */
package io.ixteto.ui.v2.login.linkprovider

import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.c0_2
import androidx.lifecycle.SwitchLambda

import app.actions.AuthHost

import com.bumptech.glide.ViewHelpers
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import app.binding.LoginBaseBinding as ActivityLinkProviderSelectBinding

import interaction.BindableHolder

import io.ixteto.data.repo.auth.SuccessDispatcher
import io.ixteto.th.R

import account.linking.LinkProviderResultCallback as ActivityResultHandler
import account.linking.CanLinkAccount
import account.linking.LinkCredential
import account.linking.LinkProviderKakao
import account.linking.LinkProviderLine
import account.linking.HandleErrorLinked
import account.linking.LoginError as LinkError
import account.linking.LinkEvent
import account.linking.LinkProviderSelectLambda as LinkProviderSelectAction
import account.linking.LoginViewModel as LinkProviderViewModel
import account.linking.LinkSuccess
import account.linking.LoadLinkedProvidersIntent
import account.linking.ObserveEffectJob
import account.linking.ObserveStateJob
import account.linking.ShowAccountDisabledPopup
import account.linking.ShowError
import account.linking.LoginSuccess as ShowLinkConfirm

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui.dialog.DialogHelper

import app.dialog.PositivePalette as PrimaryButton
import app.dialog.NeutralButton as SecondaryButton

import shared.ProviderLinkedEvent

import login.FacebookLoginCallback

import util.LocaleHelper
import nativelib.NativeLib
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class LinkProviderSelectActivity : AuthHost(), BindableHolder {

    private fun getLINEChannelId(isDev: Boolean): String = NativeLib.lineChannelId()

    init {
        // The native library is loaded when the activity is constructed, before getLINEChannelId
        // can call into it during a LINE link.
        NativeLib.load()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** The state code the link steps read before they touch the screen. */
        val defaultCode: Int get() = DEFAULT_STATE

        @JvmStatic
        fun kaKaoCallback(activity: LinkProviderSelectActivity, token: OAuthToken?, error: Throwable?) =
            onKakaoLoginResult(activity, token, error)

        @JvmStatic
        fun handleEffect(activity: LinkProviderSelectActivity, effect: LinkEvent) {
            timber.log.Timber.e("Effect $effect")
            // ShowLinkConfirm opens the confirm popup with an empty token. Kakao only reaches the
            // popup with a real token through onKakaoLoginResult.
            when (effect) {
                is ShowLinkConfirm -> {
                    activity.showConfirmPopup("")
                }

                is LinkSuccess -> {
                    // socialName keeps its initial empty value when selectedProvider matches none
                    // of the named branches. It then goes out as such in ProviderLinkedEvent.
                    var socialName = ""

                    when (activity.selectedProvider) {
                        "apple" -> {
                            socialName = activity.getString(R.string.apple)
                        }

                        "kakao" -> {
                            socialName = activity.getString(R.string.kakao)
                        }

                        "google" -> {
                            socialName = activity.getString(R.string.google)
                        }

                        "line" -> {
                            socialName = activity.getString(R.string.line)
                        }

                        "facebook" -> {
                            socialName = activity.getString(R.string.facebook)
                        }

                        "" -> {

                        }
                    }

                    // The session stores the raw selectedProvider value, not the display name.
                    // Main then opens and the shared view model gets the display name.
                    activity.getUserSession().setLoginProvider(activity.selectedProvider)
                    com.bumptech.glide.NavigationHelpers.openMain(activity, 0, 3)

                    activity.getSharedViewModel()
                        .sendEvent(
                            ProviderLinkedEvent(
                                socialName
                            )
                        )
                }

                is ShowError -> {
                    // ShowError and HandleErrorLinked end in dialogs with the same title, body and
                    // single OK button.
                    activity.showExistPopup()
                }

                is ShowAccountDisabledPopup -> {
                    DialogHelper.showAccountDisabledDialog(activity)
                }

                is HandleErrorLinked -> {
                    DialogHelper.showDialog(
                        activity,
                        activity.getString(R.string.login_change_exist_popup_title1),
                        activity.getString(R.string.login_change_exist_popup_title2),
                        PrimaryButton,
                        null,
                        R.string.ok,
                        null,
                        null,
                        null,
                        true,
                        false
                    ).show()
                }

                is CanLinkAccount -> {
                    // The branch is chosen only by selectedProvider, as set by the last
                    // selectProvider call.
                    when (activity.selectedProvider) {
                        "apple" -> {
                            // The Firebase provider is built for apple.com, with the session
                            // language as locale and only the email scope.
                            val provider = OAuthProvider.newBuilder("apple.com", FirebaseAuth.getInstance())
                            provider.addCustomParameter("locale", activity.getUserSession().getLanguageCode())
                            provider.setScopes(listOf("email"))
                            activity.getViewModel().showLoading()
                            val user = FirebaseAuth.getInstance().currentUser
                            // The link starts only when a Firebase user is signed in. Success goes
                            // to LinkProviderSelectAction with code 4, wrapped in
                            // SuccessDispatcher with code 2.
                            if (user != null) {
                                val pendingResultTask = user.startActivityForLinkWithProvider(activity, provider.build())

                                pendingResultTask
                                    ?.addOnSuccessListener(SuccessDispatcher(2, LinkProviderSelectAction(activity, 4)))
                                    ?.addOnFailureListener(c0_2(activity, 1))
                            }
                        }

                        "google" -> {
                            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(activity.getString(R.string.GOOLE_CLIENT_ID))
                                .requestEmail()
                                .build()

                            val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)

                            // Signing out first clears the client's last signed-in Google account
                            // before the sign-in intent is built. The result comes back through
                            // googleSignInLauncher.
                            googleSignInClient.signOut()
                            val signInIntent = googleSignInClient.signInIntent
                            activity.googleSignInLauncher.launch(signInIntent)
                        }

                        "line" -> {
                            // Loading is shown before the LINE intent is built. The catch below
                            // hides it again if building or launching throws.
                            activity.getViewModel().showLoading()
                            try {
                                val channelId = activity.getLINEChannelId(false)
                                val params =
                                    LineAuthenticationParams.Builder()
                                        .scopes(listOf(com.linecorp.linesdk.Scope.PROFILE))
                                        .build()

                                val loginIntent = LineLoginApi.getLoginIntent(activity, channelId, params)
                                activity.lineLoginLauncher.launch(loginIntent)
                            } catch (e: Exception) {
                                timber.log.Timber.e("ERROR", e.toString())
                                activity.getViewModel().hideLoading()
                                // Falls back to "Unknown error" when the exception has no
                                // localized message, and tags the error with "line".
                                activity.getViewModel()
                                    .onLinkError(LinkError(
                                        e.localizedMessage ?: "Unknown error",
                                        "line"
                                    ))
                            }
                        }

                        "facebook" -> {
                            val binding = activity.getBinding() as ActivityLinkProviderSelectBinding
                            // A programmatic click on the Facebook login button starts its flow,
                            // with the permissions and callback registered in initView.
                            binding.loginButtonFacebook.performClick()
                        }

                        "" -> {
                            activity.getViewModel().showLoading()

                            // Login goes through the KakaoTalk app when it is available, and
                            // through a Kakao account otherwise. Both paths end in
                            // onKakaoLoginResult.
                            if (UserApiClient.instance.isKakaoTalkLoginAvailable(activity)) {
                                timber.log.Timber.d("TEST_LOGIN_KAKAO: isKakaoTalkLoginAvailable")
                                UserApiClient.instance.loginWithKakaoTalk(activity, callback = { token, error ->
                                    onKakaoLoginResult(activity, token, error)
                                })
                            } else {
                                timber.log.Timber.d("TEST_LOGIN_KAKAO: else")
                                UserApiClient.instance.loginWithKakaoAccount(activity, callback = { token, error ->
                                    onKakaoLoginResult(activity, token, error)
                                })
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onKakaoLoginResult(
            activity: LinkProviderSelectActivity,
            token: OAuthToken?,
            error: Throwable?
        ) {
            // A null token counts as a failure even when error is null. The message then falls
            // back to "Unknown error".
            if (error != null || token == null) {
                timber.log.Timber.d("TEST_LOGIN_KAKAO: error: $error")

                // A user cancel only hides the loading indicator and reports no link error.
                if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                    activity.getViewModel().hideLoading()
                } else {
                    activity.getViewModel().onLinkError(LinkError(
                        error?.localizedMessage ?: "Unknown error",
                        ""
                    ))
                }
            } else {
                timber.log.Timber.d("TEST_LOGIN_KAKAO: success: token: $token")
                // Only the access token is passed on. The confirm action of the popup receives it.
                activity.showConfirmPopup(token.accessToken)
            }
        }

        @JvmStatic
        fun selectProvider(
            activity: LinkProviderSelectActivity,
            btn: AppCompatRadioButton,
            btnText: AppCompatTextView
        ) {
            var binding = activity.getBinding() as ActivityLinkProviderSelectBinding

            // reset all
            binding = activity.getBinding() as ActivityLinkProviderSelectBinding
            // Every radio button is cleared first, so exactly one is checked after btn is set
            // below, whatever was checked before.
            binding.rdApple.isChecked = false
            binding.rdFacebook.isChecked = false
            binding.rdGoogle.isChecked = false
            binding.rdKakao.isChecked = false
            binding.rdLine.isChecked = false

            // Jumping the drawables skips the check-state animation, so the change shows at once.
            binding.rdApple.jumpDrawablesToCurrentState()
            binding.rdFacebook.jumpDrawablesToCurrentState()
            binding.rdGoogle.jumpDrawablesToCurrentState()
            binding.rdKakao.jumpDrawablesToCurrentState()
            binding.rdLine.jumpDrawablesToCurrentState()

            // reset social button
            binding.tvLoginApple.isSelected = false
            binding.tvLoginFacebook.isSelected = false
            binding.tvLoginGoogle.isSelected = false
            binding.tvLoginLINE.isSelected = false
            binding.tvLoginKakao.isSelected = false

            btn.isChecked = true
            btn.jumpDrawablesToCurrentState()
            btnText.isSelected = true

            // The select button is enabled on the first choice and stays enabled for later ones.
            if (!binding.btnSelect.isEnabled) {
                binding.setSelectEnabled(true)
            }

            // The value is read back from the radio states, not from btn. Only one radio is
            // checked at this point, so the order of the checks does not change the result. For
            // example, tapping the Kakao label checks only rdKakao and stores the Kakao value.
            if (binding.rdApple.isChecked) {
                activity.selectedProvider = "apple"
            } else if (binding.rdFacebook.isChecked) {
                activity.selectedProvider = "facebook"
            } else if (binding.rdLine.isChecked) {
                activity.selectedProvider = "line"
            } else if (binding.rdKakao.isChecked) {
                activity.selectedProvider = ""
            } else if (binding.rdGoogle.isChecked) {
                activity.selectedProvider = "google"
            }

            var socialName = ""

            when (activity.selectedProvider) {
                "apple" -> {
                    socialName = activity.getString(R.string.apple)
                }

                "kakao" -> {
                    socialName = activity.getString(R.string.kakao)
                }

                "google" -> {
                    socialName = activity.getString(R.string.google)
                }

                "line" -> {
                    socialName = activity.getString(R.string.line)
                }

                "facebook" -> {
                    socialName = activity.getString(R.string.facebook)
                }

                "" -> {

                }
            }

            // The display name is formatted into the summary text. The Kakao choice falls through
            // to the empty branch, so socialName stays empty.
            binding.tvSelectedProvider.text =
                activity.getString(R.string.login_change_select_popup_title1, socialName)
        }
    }

    /**
     * Resolved through Koin's viewModel delegate and shared through getViewModel and viewModel.
     */
    private val linkViewModel: LinkProviderViewModel by viewModel()

    /**
     * Launchers are registered as fields at construction, because registerForActivityResult must
     * be called before the activity reaches STARTED. The handler tells the two apart by codes 0
     * and 1.
     */
    private val googleSignInLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 0))

    private val lineLoginLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 1))

    private val facebookCallback = FacebookLoginCallback(this, 1)

    /**
     * Created on first use in initView, where the Facebook login button registers its callback
     * with it.
     */
    private val facebookCallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Stays at its initial value until selectProvider runs. handleEffect and showConfirmPopup map
     * it to a display name.
     */
    var selectedProvider = ""

    fun getViewModel(): LinkProviderViewModel = linkViewModel

    @get:JvmName("getViewModelProperty") // getViewModel() above holds the JVM name getViewModel
    val viewModel: LinkProviderViewModel get() = linkViewModel

    /**
     * The link is confirmed: a Kakao or LINE token goes to the backend, the credential of a
     * Google or Facebook sign-in is linked in Firebase.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_link_provider_select
    }

    override fun initView(binding: ViewDataBinding) {
        binding as ActivityLinkProviderSelectBinding
        binding.toolbar.btnBack.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, LinkProviderSelectAction(this@LinkProviderSelectActivity, 1), 3)
        }

        // Kakao options are hidden, while the LINE and Facebook groups are shown.
        binding.groupKakao.isGone = true
        binding.groupLINE.isVisible = true
        binding.groupFacebook.isVisible = true

        // The Facebook button asks for the email and public_profile permissions. facebookCallback
        // receives its results.
        val READ_PERMISSIONS = arrayOf("email", "public_profile")
        binding.loginButtonFacebook.setPermissions(*READ_PERMISSIONS)
        binding.loginButtonFacebook.registerCallback(facebookCallbackManager, facebookCallback)

        val viewModel = getViewModel()
        q9.CoroutineLauncher.launch(viewModel, LoadLinkedProvidersIntent(viewModel))

        // Each provider has a label and a radio button. Both call selectProvider with the same
        // pair, so tapping either one gives the same state.
        binding.tvLoginApple.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdApple, binding.tvLoginApple)
            }, 3)
        }

        // The app name for the session language is formatted into the resource text before it is
        // parsed as HTML.
        binding.tvContent.text = android.text.Html.fromHtml(
            String.format(
                getText(R.string.login_change_select_content).toString(),
                LocaleHelper.getAppName("", getUserSession().getLanguageCode())
            )
        )

        binding.tvLoginGoogle.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdGoogle, binding.tvLoginGoogle)
            }, 3)
        }

        binding.tvLoginFacebook.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdFacebook, binding.tvLoginFacebook)
            }, 3)
        }

        binding.tvLoginLINE.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdLine, binding.tvLoginLINE)
            }, 3)
        }

        binding.tvLoginKakao.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdKakao, binding.tvLoginKakao)
            }, 3)
        }

        binding.rdApple.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdApple, binding.tvLoginApple)
            }, 3)
        }

        binding.rdGoogle.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdGoogle, binding.tvLoginGoogle)
            }, 3)
        }

        binding.rdFacebook.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdFacebook, binding.tvLoginFacebook)
            }, 3)
        }

        binding.rdLine.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdLine, binding.tvLoginLINE)
            }, 3)
        }

        binding.rdKakao.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, {
                selectProvider(this@LinkProviderSelectActivity, binding.rdKakao, binding.tvLoginKakao)
            }, 3)
        }

        // The select button and the back button both go through LinkProviderSelectAction, with
        // codes 0 and 1.
        binding.btnSelect.apply {
            ViewHelpers.setOnSingleClickListener(this, 0L, LinkProviderSelectAction(this@LinkProviderSelectActivity, 0), 3)
        }
    }

    override fun onReload() {
        getViewModel().reload()
    }

    override fun onCountrySelected(countryName: String) {

    }

    override fun onClick(view: View) {

    }

    override fun observeData() {
        // Both jobs run in lifecycleScope, so they are cancelled when the activity is destroyed.
        this.lifecycleScope.launch(block = ObserveStateJob(this, null))

        this.lifecycleScope.launch(block = ObserveEffectJob(this, null))

        observeBaseEvents(getViewModel().baseEvents)
    }

    fun showConfirmPopup(token: String) {
        val title = getString(R.string.login_change_select_popup_title1)
        // Unknown values map to an empty name, which is formatted into both the title and the
        // body.
        val socialName = when (selectedProvider) {
            "google" -> getString(R.string.google)
            "line" -> getString(R.string.line)
            "apple" -> getString(R.string.apple)
            "kakao" -> getString(R.string.kakao)
            "facebook" -> getString(R.string.facebook)
            else -> ""
        }
        // Cancel does nothing beyond closing. Done runs SwitchLambda with code 22, this activity
        // and the token, and the dialog is created with false for both trailing flags.
        DialogHelper.showDialog(
            this,
            String.format(title, socialName),
            getString(R.string.login_change_select_popup_title2, socialName),
            SecondaryButton,
            PrimaryButton,
            R.string.cancel,
            R.string.done,
            {},
            SwitchLambda(22, this, token),
            false,
            false
        ).show()
    }

    fun showExistPopup() {
        // Shown for ShowError. The content matches the dialog HandleErrorLinked builds inline,
        // with the true flag.
        DialogHelper.showDialog(
            this,
            getString(R.string.login_change_exist_popup_title1),
            getString(R.string.login_change_exist_popup_title2),
            PrimaryButton,
            null,
            R.string.ok,
            null,
            null,
            null,
            true,
            false
        ).show()
    }
}
