/*
 * Home tab fragment that starts SplashViewModel loading in onCreate, logs a screen event on each
 * start and shows the stub's loading layout once the view exists. After the view is created it
 * observes the view model's errors and launches CreatorsAction. When the binding is ready,
 * OtherProfileCheatListener is launched only if the stored onboarding flag is set and the app was
 * not opened by a deep link. hideOnboardingOverlay hides the overlay and clears that flag.
 */
package app.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import app.analytics3.ScreenEvent
import app.binding.HomeBase
import app.main.ui.BaseControllerFragment
import app.main.ui.viewModel
import app.routes.Routes
import crash.CrashReporter
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.launch
import support.lifecycleScope
import support.observeErrors
import tracking.event
import app.notification3.SplashViewModel
import feed.AppViewModel

class HomeNavFragment :
    BaseControllerFragment<HomeBase>() {

    /**
     * The prefs of this view model are cast to SecurePrefs both here and in hideOnboardingOverlay.
     */
    private val preferencesLazy = viewModel<AppViewModel>()
    private val sharedLazy = viewModel<HomeSharedVM>()
    private val viewModelLazy = viewModel<SplashViewModel>()

    val viewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.load()
    }

    override fun onStart() {
        super.onStart()
        event(ScreenEvent(sessionLazy.value.userId(), 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading layout is shown only when a temporary binding exists at this point.
        if (tempBinding != null) {
            stubBinding().layoutLoading.visibility = View.VISIBLE
        }

        observeErrors(viewModel.error)

        lifecycleScope.launch {
            CreatorsAction(this@HomeNavFragment)
        }
    }

    /**
     * Returning false keeps the stub from being inflated in onResume.
     */
    override fun shouldInflateOnResume(): Boolean = false

    override fun HomeBase.onBindingReady() {
        // Both conditions must hold, so the onboarding flow is skipped for any launch that
        // isLaunchedFromDeepLink reports as a deep link.
        if ((preferencesLazy.value.prefs as SecurePrefs).showOnBoarding && !isLaunchedFromDeepLink()) {
            lifecycleScope.launch {
                OtherProfileCheatListener(this@HomeNavFragment)
            }
        }
    }

    fun openMarketUrl(
        marketUrl: String,
        dialog: DialogInterface,
    ) {
        // An invalid URL opens nothing: the dialog closes, the language is restored and the URL
        // goes to the crash reporter.
        if (URLUtil.isValidUrl(marketUrl)) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(marketUrl)
            }.let(::startActivity)
        } else {
            dialog.dismiss()
            viewModel.restoreLanguage()
            CrashReporter.report("MarketUrlInvalidIssue", marketUrl)
        }
    }

    // Any failure while reading the activity state counts as a deep link launch
    private fun isLaunchedFromDeepLink(): Boolean {
        // The deepLinkFound flag wins first; otherwise a null intent data string becomes empty
        // before parsing, and only a result other than Routes.NONE counts as a deep link. Any
        // exception, such as a host that is not MainActivity, makes this return false.
        return try {
            val activity = activity as MainActivity
            when {
                activity.deepLinkFound -> true
                else -> {
                    val parsedDeepLink = Routes.parse(activity.intent.dataString.orEmpty())
                    if (parsedDeepLink == Routes.NONE) {
                        false
                    } else {
                        true
                    }
                }
            }
        } catch (exception: Exception) {
            false
        }
    }

    companion object {
        const val NO_FLAGS = 0x00000000

        /**
         * Clearing the flag makes later onBindingReady calls skip the onboarding flow; as a member
         * of the companion it can still reach the private preferencesLazy.
         */
        fun HomeNavFragment.hideOnboardingOverlay() {
            binding.onboardingOverlay.root.visibility = View.GONE
            (preferencesLazy.value.prefs as SecurePrefs).showOnBoarding = false
        }
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_main_feature_nav_home
}
