/*
 * Shows account settings. The SettingsViewModel starts when the view is created. onDataReady wires
 * eight single-click targets, fills the footer and the cached nickname, and shows the login
 * method. That method comes from the local auth repository or, when blank there, from the current
 * Firebase user's linked providers. observeFlows launches a lifecycle-scoped coroutine and passes
 * originResult to CoroutineSupport.repeatOnLifecycle.
 */
package io.ixteto.ui.fragments.setting

import android.os.Bundle
import android.view.View
import bottomsheet.FragmentProvider
import bottomsheet.ViewModelFactory
import com.google.firebase.auth.FirebaseAuth
import app.main.ui.BaseBindingFragment
import app.binding.AccountSettingsBaseBinding
import support.CoroutineSupport
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.prefs2.AuthLocalRepoImpl as LocalRepository
import app.prefs2.cachingMyProfile
import app.prefs2.loginMethod
import feed.AppViewModel
import app.settings.ObserveLifecycleCoroutine
import app.settings.SettingClickListener
import app.settings.SettingsViewModel
import androidx.lifecycle.lifecycleScope

class SettingFragment : BaseBindingFragment<AccountSettingsBaseBinding>() {

    /**
     * No locking (NONE); the first read happens on the main thread in onViewCreated.
     */
    val viewModel: SettingsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, FragmentProvider(15, this), null, 12)
    )

    override val screenName: ScreenName get() = ScreenName.SETTING

    override fun getLayoutId(): Int = R.layout.fragment_setting

    /** The app's session: its local auth repository holds the login method. */
    private fun userSession(): AppViewModel = getUserRepository()

    /**
     * Private to this file; it only shortens the repository lookup in onDataReady.
     */
    private val AppViewModel.localRepository get() = authLocalRepository

    override fun shouldHandleBackPress(): Boolean = false

    override fun shouldRetainOnDestroy(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so start() is called again if the view is rebuilt while the
        // fragment lives.
        viewModel.start()
    }

    override fun onDataReady() {

        with(binding!!) {

            // The index, not the view, decides the action, so swapping two indices here swaps what
            // those views do.
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(infoLabelSeven, 0L, SettingClickListener(this@SettingFragment, 0), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(infoLabelOne, 0L, SettingClickListener(this@SettingFragment, 1), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(infoLabelThree, 0L, SettingClickListener(this@SettingFragment, 2), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(infoLabelTwo, 0L, SettingClickListener(this@SettingFragment, 3), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(infoLabelEight, 0L, SettingClickListener(this@SettingFragment, 4), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(infoLabelFour, 0L, SettingClickListener(this@SettingFragment, 5), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnMyWallet, 0L, SettingClickListener(this@SettingFragment, 6), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(btnBack, 0L, SettingClickListener(this@SettingFragment, 7), 3)
            footerLabel.text = "3.11.0"

            // A missing cached profile gives null, which the TextView shows as empty.
            infoLabelSix.text = (viewModel.localRepo as LocalRepository).cachingMyProfile?.nickname

        }

        val settingBinding = binding!!
        var loginMethod = (userSession().localRepository as LocalRepository).loginMethod
        // isBlank is true for an empty value and for a value made only of whitespace.
        if (loginMethod.isBlank()) {
            // No stored login method: derive it from the second linked Firebase provider.
            val currentUser = FirebaseAuth.getInstance().currentUser
            // Resets whitespace-only values to "", so they never reach setAuthMethod.
            loginMethod = ""
            // Index 1 is read, so at least two provider entries are needed; with fewer, the method
            // stays "".
            if (currentUser != null && currentUser.providerData.size >= 2) {
                val info = currentUser.providerData[1]
                // Known provider IDs map to short names, e.g. "google.com" becomes "google".
                when (info.providerId) {
                    "apple.com" -> loginMethod = "apple"
                    "google.com" -> loginMethod = "google"
                    "facebook.com" -> loginMethod = "facebook"
                    "phone" -> loginMethod = "phone"
                    else -> {
                        val email = info.email
                        // For other providers the email domain decides: an email ending in
                        // "@line.me" gives "line". Without '@', substringAfter returns the whole
                        // email, and that is compared instead.
                        val domain = if (email != null) email.substringAfter('@') else null
                        if (domain == "line.me") {
                            loginMethod = "line"
                        } else if (domain == "kakao.com") {
                            loginMethod = "kakao"
                        }
                    }
                }
            }
        }

        // Receives "" when neither the repository nor the provider lookup gave a method.
        settingBinding.setAuthMethod(loginMethod)
    }

    override fun observeFlows() {
        super.observeFlows()
        // Both collectors are tied to this fragment's lifecycle, and neither needs manual
        // cancelling.
        this.lifecycleScope.launch(block = ObserveLifecycleCoroutine(this, null))
        CoroutineSupport.repeatOnLifecycle(this, viewModel.originResult)
    }
}
