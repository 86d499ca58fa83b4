/*
 * Hosts the app's main screen: a tab pager that the user cannot swipe, which the code moves by
 * navigation and intent extras. Links reach the main view model from four sources: AppsFlyer
 * callbacks, launch or new-intent extras, notification intent data and text shared in with
 * ACTION_SEND. The view model answers with effects that handleEffect turns into status bar
 * changes, popups, background clearing or navigation. onCreate subscribes to AppsFlyer and
 * installs the splash screen before the superclass creates the screen. The AuthHost hooks
 * restoreState and startObserving set up the pager and launch the collectors. The companion's
 * clearBackgroundFlag is static, so all instances in the process share it.
 */
package io.ixteto.ui.activities.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import app.main.flow.FeedFlowViewModel
import app.main.flow.MainFlowNavigator
import app.main.flow.MainFlowViewModel
import app.main.flow.MainPagerAdapter
import app.main.flow.LifecycleStartLauncher
import app.main.flow.MainActivityStartedJob
import app.main.flow.MainResumedCollector
import app.lambdas.SwitchFunction

import app.actions.AuthHost

import app.event.ClearBackground
import app.event.HandleDeepLink
import app.routes.Routes
import deeplink.parseDeepLink
import effects2.DoNothing
import effects2.HandleUrlBySystem
import app.event.MainActivityEffect
import app.event.PermissionCheck
import app.event.ShowPopup
import app.event.ChangeStatusBarLight as ThemeChanged
import app.event.AnalyticUploadComplete as UploadAnalytics

import app.marketing.MarketingPopupDialog
import feed.AppViewModel
import feed.MarketingPopupEffect
import io.ixteto.app.IxteToApp
import io.ixteto.core.data.model.ScreenName
import io.ixteto.data.model.AnalyticUpload
import io.ixteto.th.R

import java.io.File

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import date.util.DateFormatHolder

import app.binding.BaseMainPagerBinding

import app.dialog.NeutralButton
import app.dialog.PositivePalette

import app.notification3.NotificationPermissionViewModel

import app.analytics2.AnalyticsEvent

import lz.f0_2.trackEvent

import timber.log.Timber

import app.ui.dialog.DialogHelper as DialogFactory

import textstyle.MessageHelper

import ar.ArFragmentConstants
import app.viewmodel.dispatch

class MainActivity : AuthHost(), DeepLinkListener {
    /**
     * The view models are resolved lazily through Koin on first access, so reading one before the
     * activity is attached would fail.
     */
    val mainViewModel by viewModel<MainFlowViewModel>()
    val permissionManager by viewModel<NotificationPermissionViewModel>()
    val navigator by viewModel<MainFlowNavigator>()
    private val feedViewModel by viewModel<FeedFlowViewModel>()
    /** The main pager's tabs adapter (SwitchFunction 7), made once, when the pager first takes it. */
    internal val feedAdapter = lazy { SwitchFunction(this, 7).invoke() as MainPagerAdapter }
    /**
     * Set to true only when AppsFlyer reports a found deep link; nothing in this class resets it
     * or reads it.
     */
    var deepLinkFound = false

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Always answers false, so the splash screen is not held on screen past its own default.
     */
    private val splashCondition = SplashScreen.KeepOnScreenCondition { false }

    override fun restoreState(savedInstanceState: Bundle?) {

        requestBasicPermissions()

        // viewBinding casts the AuthHost binding on every read, so the layout must produce a
        // BaseMainPagerBinding.
        val binding = viewBinding as BaseMainPagerBinding
        binding.viewPagerMain.apply {
            // Turning off state saving means the pager does not restore its current page itself
            // after recreation, and it starts again at 0.
            isSaveEnabled = false
            // With swiping off, pages change only through setCurrentItem calls made by code, such
            // as the upload path in onNewIntent that jumps to page 4.
            isUserInputEnabled = false
            // Pages within four positions of the current one stay created, so with page 0 shown,
            // pages up to 4 keep their views.
            offscreenPageLimit = 4
            adapter = feedAdapter.value
           registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Starts with 0 because the pager opens on position 0. Selecting 2, then 0, then 2 leaves [0,
     * 2], since the callback below skips positions already listed.
     */
    val selectedTabs = arrayListOf(0)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position !in selectedTabs) selectedTabs.add(position)
        }
    }

    /**
     * PermissionCheck is dispatched either at once, when everything is granted, or from
     * onRequestPermissionsResult after the user answers the request made with code 1001.
     */
    private fun requestBasicPermissions() {
        permissionManager.initPermissions()
        if (permissionManager.areAllPermissionsGranted().not()) {
            requestPermissions(permissionManager.getPermissions(), 1001)
        } else {
            permissionManager.dispatch(PermissionCheck)
        }
    }

    override fun startObserving() {
        // Each launch is a separate coroutine in the lifecycle scope, so the collectors run side
        // by side and end when the activity is destroyed.
        lifecycleScope.launch { mainViewModel.effect.collect { handleEffect(it) } }
        // snsShare runs only after initBenefits returns, because both run in the same coroutine.
        lifecycleScope.launch { initBenefits(); snsShare() }
        lifecycleScope.launch { updateProfile(true) }
        observeCommonState(mainViewModel.commonState)
        lifecycleScope.launch { LifecycleStartLauncher(this@MainActivity) }
        lifecycleScope.launch(block = MainActivityStartedJob(this, null))
        // The app view model's popups: the marketing-consent popup, whose buttons send the answer.
        lifecycleScope.launch {
            // Each MarketingPopupEffect shows a new dialog under the same tag, and all other
            // effects are ignored here.
            appViewModel.effectFlow.collect { if (it is MarketingPopupEffect) MarketingPopupDialog().show(supportFragmentManager, "MarketingPopupDialog") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as IxteToApp).isInBackground.set(false)
        // Subscribes before super.onCreate, so onDeepLinking can receive an AppsFlyer result for
        // this launch.
        AppsFlyerLib.getInstance().subscribeForDeepLink(this)
        // The splash screen API requires installSplashScreen to run before super.onCreate.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(splashCondition)
        super.onCreate(savedInstanceState)
        trackEvent(AnalyticsEvent(mainViewModel.authLocalRepo.getCachingProfileId(), 1))
        // The launch intent's extras are checked for links here, so a cold start routes the same
        // way onNewIntent does for a running activity.
        handleDeepLinkIntent(intent)
        // Draws the layout edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The listener replaces the root's own inset handling and returns the insets unconsumed,
        // so the root adds no padding for them.
        ViewCompat.setOnApplyWindowInsetsListener((viewBinding as BaseMainPagerBinding).root) { _, insets ->
            insets
        }

        appViewModel.refresh()
        // A launch with this action silences Firebase in-app messages for the process.
        if (intent?.action == "io.ixteto.baselineprofile.MAIN_ACTIVITY") {
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        //Check for deep-link intents
        if (!handleDeepLinkIntent(intent)) setIntent(intent)

        if (intent == null) {
            return
        }

        // The checks below are independent, so one intent can show a popup, navigate and start the
        // upload handling together. Both popup extras must be present, though either value may
        // still be null.
        if (intent.hasExtra("popup_title") && intent.hasExtra("popup_description")) {
            DialogFactory.createDialog(
                context = this,
                title = intent.getStringExtra("popup_title"),
                message = intent.getStringExtra("popup_description"),
                firstButtonType = PositivePalette,
                firstButtonTextRes = R.string.ok,
                dismissOnItemClick = true
            ).show()
        }

        if (intent.hasExtra("navigate_value")) {
            // Jump to home vw and then jump according to value of key
            when (val navigateValue = intent.getIntExtra("navigate_value", 0)) {
                10 -> {
                    navigator.navigate("home")
                }

                11, 12 -> {
                    navigator.navigate("home")
                    // home tab index: 0, then jump to the feed page inside it
                    val homeViewPager = findViewById<ViewPager2>(R.id.viewPagerHomeFeed)
                    // Posting waits until the home page has laid out after navigation. If the
                    // inner pager is not in the hierarchy, findViewById gives null and no jump
                    // happens. Value 11 selects item 1 and value 12 selects item 0.
                    homeViewPager?.post {
                        homeViewPager.currentItem = if (navigateValue == 11) 1 else 0
                    }
                }

                21 -> {
                    navigator.navigate("search")
                }

                20 -> {
                    val bundle = intent.extras
                    // A missing browse_second_tab reads as 0. The search screen is prepared before
                    // it is opened, so it starts on that tab.
                    navigator.prepareSearch(bundle?.getInt("browse_second_tab") ?: 0)

                    // jump to search screen
                    navigator.navigate("search")
                }

                40 -> {
                    // Jump to profile vw
                    navigator.navigate("profile")
                }

                50 -> {
                    val bundle = intent.extras
                    // The hashtag may be null when the extra is absent.
                    navigator.navigateWithHashTag("camera", bundle?.getString("hashTag"))

                }

                30 -> {
                    // Jump to benefit vw
                    navigator.navigate("benefits")
                }
            }
        }
        // The flag must be present and true. A private upload sets feed type NONE with home tab 2,
        // and a public one sets ALL with tab 0.
        if (intent.hasExtra("UPLOAD_FEED_KEY") && intent.getBooleanExtra("UPLOAD_FEED_KEY", false)) {

            val isPrivateFeed = intent.getBooleanExtra("IS_PRIVATE_FEED_KEY", false)

            if (isPrivateFeed){
                appViewModel.setFeedViewType("NONE")
                feedViewModel.selectHomeTab(2)
            }else{
                appViewModel.setFeedViewType("ALL")
                feedViewModel.selectHomeTab(0)
            }

            val homePager = (viewBinding as BaseMainPagerBinding).viewPagerMain
            // Jumps to main page 4 without animation.
            homePager.setCurrentItem(4, false)

            // From API 33 the typed getter is used. Older versions use the untyped getter and a
            // safe cast, so a value of another type gives null and no analytics are dispatched.
            val uploaAnalytic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ANALYTIC_UPLOAD_KEY", AnalyticUpload::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("ANALYTIC_UPLOAD_KEY") as? AnalyticUpload
            }

            uploaAnalytic?.let {
                mainViewModel.dispatch(UploadAnalytics(it))
            }
        }
        if (intent.hasExtra("DeniedPermissionsKey")) {
            val deniedPermission = intent.getStringExtra("DeniedPermissionsKey")
            // A null or blank permission name shows no dialog.
            if (!deniedPermission.isNullOrBlank()) {
                DialogFactory.createPermissionDeniedDialog(this, deniedPermission).show()
            }
        }
    }

    override fun onDestroy() {
        // Release the binding's listeners and the pager adapter
        (viewBinding as BaseMainPagerBinding).let { binding ->
            binding.unbind()
            binding.viewPagerMain.adapter = null
        }

        // The stickers folder under the app's external files directory is removed with all its
        // contents each time the activity is destroyed, including on recreation.
        val dir = File(getExternalFilesDir(null), "ve-resources/stickers")

        if (!dir.exists()) {
            dir.mkdir()
        }
        dir.deleteRecursively()

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dispatches for any request code and any grant result, so the view model rechecks the
        // permissions itself.
        permissionManager.dispatch(PermissionCheck)
    }

    override fun onDeepLinking(p0: DeepLinkResult) {
        when (p0.status) {
            DeepLinkResult.Status.FOUND -> {

                deepLinkFound = true
                Timber.d("Deep link found")
                var deepLinkObj = p0.deepLink
                try {
                    Timber.d("The DeepLink data is: ${deepLinkObj}")
                } catch (e: Exception) {
                    Timber.d("DeepLink data came back null")
                    return
                }

                try {
                    // Falls back to the "link" parameter when deepLinkValue is null.
                    var deepLinkStr: String? = deepLinkObj.deepLinkValue
                    if (deepLinkStr == null) {
                        deepLinkStr = deepLinkObj.getStringValue("link")
                    }

                    Timber.d("The DeepLink will route to: $deepLinkStr")

                    // A link is routed only when it is not null, does not contain "onelink.me",
                    // and ArFragmentConstants.isActive() is false. A link skipped here is not
                    // retried.
                    if (deepLinkStr != null && !deepLinkStr.contains("onelink.me") && !ArFragmentConstants.isActive()) {
                        mainViewModel.handleDeepLink(deepLinkStr)
                    }
                } catch (e: Exception) {
                    Timber.d("There's been an error: " + e)
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> Timber.d("Deep link not found")
            else -> {
                // Dlink is not valid or there was an error
                val error = p0.error
                Timber.d("There was an error getting Deep Link data: $error")
            }
        }
    }

    /**
     * Any position or inner pager not covered below, and any exception, leaves "unknown". For
     * example, main page 1 with search page 2 gives "search_popular_creator", and main page 2 or 4
     * gives "unknown".
     */
    fun getCurrentPageName(): String {
        var pageName = "unknown"

        try {
            val positionByViewPager = (viewBinding as BaseMainPagerBinding).viewPagerMain.currentItem
            // These inner pagers are found by id and are null when their page is not in the
            // hierarchy, which also gives "unknown".
            val viewPagerHome = findViewById<ViewPager2>(R.id.viewPagerHomeFeed)
            val viewPagerSearch = findViewById<ViewPager2>(R.id.vpSearchMain)
            val vpProfile = findViewById<ViewPager2>(R.id.vpProfile)

            if (positionByViewPager == 0 && viewPagerHome != null) {
                if (viewPagerHome.currentItem == 0) {
                    pageName = "home_recomm_feed"
                } else {
                    pageName = "home_following_feed"
                }
            } else if (positionByViewPager == 1 && viewPagerSearch != null) {
                pageName = when (viewPagerSearch.currentItem) {
                    0 -> "search_total_tab"
                    1 -> "search_today_celeb"
                    else -> "search_popular_creator"
                }
            } else if (positionByViewPager == 3 && vpProfile != null) {
                pageName = when (vpProfile.currentItem) {
                    0 -> "profile_video"
                    1 -> "profile_like"
                    else -> "profile_secret"
                }
            }
        } catch (e: Exception) {
        }

        return pageName
    }

    /**
     * The flag is static, so once one instance sets it, every later MainActivity in the same
     * process clears its background on a call here.
     */
    fun clearBackgroundIfNeeded() {
        (viewBinding as BaseMainPagerBinding).let { binding ->
            if (clearBackgroundFlag) {
                binding.layoutMain.background = null
            }
        }
    }

    fun handleEffect(effect: MainActivityEffect) {
        when (effect) {
            is ThemeChanged -> {
                val controller = WindowInsetsControllerCompat(window, window.decorView)
                // In day mode the status bar takes the light appearance, with dark icons. In night
                // mode it does not.
                val isLightIcon = !effect.statusData.isNightMode
                controller.isAppearanceLightStatusBars = isLightIcon
                // Login and register get black, home and the search screens get a transparent bar
                // over the content drawn behind it, and all other screens get background_color_3.
                window.statusBarColor = when (effect.statusData.screenName) {
                    ScreenName.LOGIN,
                    ScreenName.REGISTER -> getColor(R.color.black)

                    ScreenName.HOME, ScreenName.SEARCH,
                    ScreenName.SEARCH_MAIN_CREATOR -> android.graphics.Color.TRANSPARENT

                    else -> getColor(R.color.background_color_3)
                }
            }

            is ShowPopup -> showPopup(effect.popup)
            is ClearBackground -> onClearBackground()
            // A link the app was opened with opens the video, profile, hashtag or alarm (inbox) it names
            // (parseDeepLink), else the tab it names (home for any other link).
            is HandleDeepLink -> effect.url.parseDeepLink().let { action ->
                if (action is DoNothing || action is HandleUrlBySystem) navigator.navigate(Routes.parse(effect.url).path)
                else navigate(action, effect.url)
            }
            else -> {}
        }
    }

    /**
     * Read on every access rather than cached, so it always reflects AuthHost's current binding.
     */
    private val viewBinding: ViewDataBinding
        get() = binding

    /**
     * Calls appViewModel() on each access.
     */
    private val appViewModel: AppViewModel
        get() = appViewModel()

    /** The view model's loading state (commonState) shows the loading dialog while the screen is resumed. */
    @Suppress("UNUSED_PARAMETER")
    private fun observeCommonState(state: LiveData<*>) {
        // The state parameter is not read; the launched collector does the observing.
        lifecycleScope.launch(block = MainResumedCollector(this, null))
    }

    /** Starts the main view model's work: the push token upload and the state it reads. */
    private fun initBenefits() {
        mainViewModel.start()
    }

    /** A link shared to the app from another one opens like a deep link. */
    private fun snsShare() {
        // Reads the activity's intent at the time the coroutine runs, and only an ACTION_SEND
        // intent with non-blank text is routed.
        val shared = intent?.takeIf { it.action == Intent.ACTION_SEND }?.getStringExtra(Intent.EXTRA_TEXT)
        if (!shared.isNullOrBlank()) mainViewModel.handleDeepLink(shared)
    }

    /** Reloads the signed-in user's profile when [refresh] is set. */
    private fun updateProfile(refresh: Boolean) {
        if (refresh) appViewModel.refresh()
    }

    /**
     * Either part of the pair may be null, and the dialog shows what is given.
     */
    private fun showPopup(popup: Pair<String?, String?>) {
        DialogFactory.createDialog(
            context = this,
            title = popup.first,
            message = popup.second,
            firstButtonType = PositivePalette,
            firstButtonTextRes = R.string.ok,
        ).show()
    }

    private fun onClearBackground() {
        // The flag is set before the call, so clearBackgroundIfNeeded removes the background now.
        clearBackgroundFlag = true
        clearBackgroundIfNeeded()
    }

    companion object {
        @JvmField
        var clearBackgroundFlag: Boolean = false
        /**
         * Removing the extra and storing the intent back means a later read of activity.intent
         * does not route the same link again.
         */
        private fun consumeIntentExtra(intent: Intent?, activity: MainActivity, key: String) {
            intent?.let {
                it.removeExtra(key)
                activity.intent = it
            }
        }
    }

    /**
     * Function used to handle intent passed when opening the app
     * @param i The intent passed to the app when opening it
     * @return A boolean variable indicating if any one of the deep links are triggered
     *  @see consumeIntentExtra As deep links are a one time use case use, we must remove the deep link intent extra once consumed.
     */

    private fun handleDeepLinkIntent(i : Intent?) : Boolean {
        // Check for in app deep links first
        val extras = i?.extras
        // Only the first matching key is handled. An intent carrying both deepLink and HOME_POPUP
        // routes the link and leaves the HOME_POPUP extra in place. A missing string value is
        // passed on as "".
        return if(extras?.containsKey("deepLink") == true) {
            mainViewModel.handleDeepLink(extras.getString("deepLink") ?: "")
            consumeIntentExtra(i, this, "deepLink")
            true
        } else if(extras?.containsKey("deep_link") == true) {
            mainViewModel.handleDeepLink(extras.getString("deep_link") ?: "")
            consumeIntentExtra(i, this, "deep_link")
            true
        }else if (extras?.containsKey("HOME_POPUP") == true) {
            // HOME_POPUP is consumed whatever its value, but only PHONE_LOGIN_NOT_AVAILABLE shows
            // the logout dialog.
            if (extras.getString("HOME_POPUP") == "PHONE_LOGIN_NOT_AVAILABLE") {
                showAutoLogoutDialog()
            }
            consumeIntentExtra(i, this, "HOME_POPUP")
            true
        } else if (i?.getBooleanExtra("from_noti_key", false) == true) { // Check for notification deep links
            val dataString = i.dataString
            // Clearing the data after reading it stops the same notification link from being
            // routed again from this intent.
            i.data = null
            mainViewModel.handleDeepLink(dataString ?: "")
            true
        } else {
            false
        }
    }

    /**
     * Returns false at once when the user is logged out, without waiting for login. Callers must
     * stop their action on false. With shouldShowDialog, login opens only if the user picks the
     * second button; without it, the login screen opens directly.
     */
    fun requireLogin(
        key: String,
        shouldShowDialog: Boolean
    ): Boolean {
        when(mainViewModel.authUseCase.authRepo.isLoggedIn()){
            true -> {
                return true
            }
            false -> {
                if (shouldShowDialog){
                    DialogFactory.createDialog(
                        context = this,
                        title = getString(R.string.service_requires_login_warning),
                        firstButtonType = NeutralButton,
                        secondButtonType = PositivePalette,
                        firstButtonTextRes = R.string.cancel,
                        secondButtonTextRes = R.string.log_in,
                        onSecondaryClick = {
                            navigator.navigateToLogin(key)
                        }
                    ).show()
                }else{
                    navigator.navigateToLogin(key)
                }
                return false
            }
        }
    }

    private fun showAutoLogoutDialog() {
        val title = getString(R.string.phone_number_login_account_automatic_logout_title)
        val content1 = getString(
            R.string.phone_number_login_account_automatic_logout_content1,
            DateFormatHolder.format(
                "",
                timeSource().currentTime()
            )

        )
        val content2 = getString(R.string.phone_number_login_account_automatic_logout_content2)
        val content3 = getString(R.string.phone_number_login_account_automatic_logout_content3)
        // The three texts are joined with a blank line after the first. Clicking the highlighted
        // text opens DdoDetailActivity with the phone-login detail title and HTML key.
        val content = MessageHelper.createClickableText(
            context = this@MainActivity,
            message = "$content1\n\n$content2\n$content3",
            R.color.primary_purple_color,
            true
        ) {
            startActivity(
                Intent(this, DdoDetailActivity::class.java).apply {
                    putExtra(DdoDetailActivity.TITLE_KEY, getString(R.string.ddo_phone_number_login_detail_page_title))
                    putExtra(DdoDetailActivity.HTML_KEY, DdoHelpActivity.DDO_PHONE_NUMBER_LOGIN_DETAIL_URL_KEY)
                })
        }

        // The dialog has only a cancel button, which dismisses it.
        DialogFactory.createDialog(
            context = this,
            title = title,
            message = content,
            firstButtonType = NeutralButton,
            firstButtonTextRes = R.string.cancel,
            dismissOnItemClick = true
        ).show()
    }

}
