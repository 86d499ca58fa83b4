package navigation

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.actions.AuthHost
import androidx.lifecycle.lifecycleScope
import app.feed.ui.Navigator
import app.util2.CoroutineLauncher
import kotlinx.coroutines.launch
import app.main.ui.BaseBindingFragment
import app.viewmodel.ScreenViewModel
import com.bumptech.glide.NavigationHelpers
import effects2.NavigationAction
import feed.AppViewModel
import host.NavigationHost
import io.ixteto.ui.v2.webview.model.WebViewTitle

/**
 * What a screen (an AuthHost activity or a BaseBindingFragment) offers the code it hosts: it opens
 * the app's other screens, shows dialogs and messages, and hands out its view models. Each of
 * Navigator's operations has the default body that R8 moved to com.bumptech.glide.NavigationHelpers; an
 * operation that opens a screen is named for the screen that NavigationHelpers' direct callers open with it.
 */
interface FragmentActions : Navigator {

    /** Whether this screen is an activity rather than a fragment. */
    fun isActivityHost(): Boolean = this is Activity

    /** The activity of this screen. */
    fun hostActivity(): AuthHost? = when (this) {
        is AuthHost -> this
        is Fragment -> activity as? AuthHost
        else -> null
    }

    fun lifecycleHost(): AuthHost? = hostActivity()

    /** This screen as a fragment; only a fragment screen has one. */
    fun hostFragment(): Fragment = this as Fragment

    val screenTag: String get() = ""

    fun screenLabel(): String = screenTag

    fun handlesNavigation(): Boolean = isActivityHost()

    fun screenViewModel(): ScreenViewModel = hostActivity()!!.screenViewModel()

    fun getScreenViewModel(): ScreenViewModel = screenViewModel()

    fun appViewModel(): AppViewModel = hostActivity()!!.appViewModel()

    fun getUserRepository(): AppViewModel = appViewModel()

    fun currentFragment(): BaseBindingFragment<*>? = this as? BaseBindingFragment<*>

    fun getBaseActivity(): Any = this

    fun isRootScreen(): Boolean = false

    fun getNavigationHost(): NavigationHost? = null

    fun requireNavigationHost(): NavigationHost = getNavigationHost()!!

    // Navigator's operations

    override fun openTab(tabId: Int, title: String?) = NavigationHelpers.openTab(tabId, this, title)

    override fun openWithArguments(tabId: Int, arguments: Bundle?) = NavigationHelpers.navigateTo(this, tabId, arguments)

    override fun openUrl(url: String?) = NavigationHelpers.openInBrowser(this, url)

    override fun openProfile(id: Int?, nickname: String?, countryCode: String?, isMyProfile: Boolean) = NavigationHelpers.showNotice(this, id, nickname, countryCode)

    override fun openCallScreen(mediaType: Int, channelUrl: String?, receiverNickname: String?, receiverProfilePic: String?, countryCode: String?, isMale: Boolean) =
        NavigationHelpers.showChoiceDialog(mediaType, this, channelUrl, receiverNickname, receiverProfilePic, countryCode, isMale)

    override fun openMessageDialog(id: Int?, title: String?, message: String?, buttonText: String?, targetId: Int, isMyProfile: Boolean) =
        NavigationHelpers.showTimedToast(this, id, title, buttonText, targetId, isMyProfile)

    override fun openFollowRequests() = NavigationHelpers.openFollowRequests(this)

    override fun showToast(message: String?) = NavigationHelpers.showToast(this, message)

    override fun showError(title: String?, message: String?, action: String?) = NavigationHelpers.showAlert(this, title, message, action)

    override fun openLinkProvider() = NavigationHelpers.openLinkProvider(this)

    override fun openLevel() = NavigationHelpers.openPoints(this)

    override fun openMessages() = NavigationHelpers.openChatChannels(this)

    override fun openAttendance() = NavigationHelpers.openAttendance(this)

    override fun getSettings(): BaseBindingFragment<*>? = currentFragment()

    override fun openLinkProviderSelect() = NavigationHelpers.openLinkProviderSelect(this)

    override fun openQna() = NavigationHelpers.openQna(this)

    override fun currentTitle(): String = screenTag

    override fun setWebViewTitle(url: String?, title: WebViewTitle?) = NavigationHelpers.openWebView(this, url, title)

    override fun openMission() = NavigationHelpers.openMissions(this)

    override fun openWallet() = NavigationHelpers.openWallet(this)

    override fun isWebViewVisible(): Boolean = handlesNavigation()

    override fun openSettings() = NavigationHelpers.openSettings(this)

    override fun openTvOtp() = NavigationHelpers.openTvOtp(this)

    override fun showInfo(title: String?, message: String?) = NavigationHelpers.share(this, title, message)

    override fun openFanCOtp() = NavigationHelpers.openFanCOtp(this)

    override fun openChatWithUser(action: NavigationAction?, userId: String?) = NavigationHelpers.runNavigationAction(this, action, userId)

    override fun showBanner(newCoins: Int, countryCode: String?) = NavigationHelpers.showMessage(newCoins, this, countryCode)

    override fun showConfirmDialog(title: String?, message: String?, action: String?, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) =
        NavigationHelpers.showConfirmDialog(this, title, message, action, onConfirm, onCancel)

    override fun getNavigationState(): ScreenViewModel = screenViewModel()

    override fun getSessionState(): AppViewModel = appViewModel()

    override fun getChatState(): AuthHost = hostActivity()!!

    override fun getProfileState(): AuthHost = hostActivity()!!

    // What the app's code asks of a screen besides Navigator's operations

    /** Shows the loading dialog of the screen's activity (AuthHost's); it opens nothing. */
    fun showLoading() {
        hostActivity()?.showLoading(true)
    }

    /** Hides the loading dialog of the screen's activity. */
    fun hideLoading() {
        hostActivity()?.showLoading(false)
    }

    /** Closes the screen's activity. */
    fun finishScreen() {
        hostActivity()?.finish()
    }

    /** Reloads what the screen shows; a screen that can reload overrides it. */
    fun refresh() {}

    /**
     * Signs this device out (AuthSession.logoutPure: the local session and Firebase's, then a
     * guest's anonymous sign-in) and starts the app again on its main screen, as a guest.
     */
    fun logout() {
        val activity = hostActivity() ?: return
        activity.lifecycleScope.launch {
            appViewModel().authUseCase.logoutPure {
                CoroutineLauncher.startMainActivity(activity, null)
                activity.finish()
            }
        }
    }

    // The same operations under AuthHost's and BaseBindingFragment's names

    fun navigateTo(destinationId: Int, args: Bundle?) = NavigationHelpers.navigateTo(this, destinationId, args)

    fun navigate(destinationId: Int, args: Bundle?) = NavigationHelpers.navigateTo(this, destinationId, args)

    fun navigate(action: NavigationAction?, source: String?) = NavigationHelpers.runNavigationAction(this, action, source)

    fun openContent(content: NavigationAction?, source: String?) = NavigationHelpers.runNavigationAction(this, content, source)

    fun openProfile(userId: String?) = NavigationHelpers.openInBrowser(this, userId)

    fun showConfirmation(iconRes: Int?, title: String?, subtitle: String?, message: String?, requestCode: Int, cancelable: Boolean) =
        NavigationHelpers.showTimedToast(this, iconRes, title, message, requestCode, cancelable)

    fun showSnackMessage(iconRes: Int?, title: String?, message: String?, action: String?, duration: Int, isError: Boolean) =
        NavigationHelpers.showTimedToast(this, iconRes, title, action, duration, isError)

    fun openWebView(url: String?, title: WebViewTitle?) = NavigationHelpers.openWebView(this, url, title)

    fun showNotice(iconRes: Int?, title: String?, message: String?, cancelable: Boolean) = NavigationHelpers.showNotice(this, iconRes, title, message)

    fun showToastMessage(iconRes: Int?, title: String?, message: String?, isError: Boolean) = NavigationHelpers.showNotice(this, iconRes, title, message)

    fun showMessageDialog(title: String?, message: String?, buttonText: String?) = NavigationHelpers.showAlert(this, title, message, buttonText)

    fun share(title: String?, text: String?, url: String?) = NavigationHelpers.showAlert(this, title, text, url)

    fun showMessage(type: Int, message: String?) = NavigationHelpers.showMessage(type, this, message)

    fun openProp(position: Int, propId: String?) = NavigationHelpers.showMessage(position, this, propId)

    fun share(title: String?, link: String?) = NavigationHelpers.share(this, title, link)

    fun openChat(userId: String?, name: String?) = NavigationHelpers.share(this, userId, name)

    fun openHashtag(tag: String?) = NavigationHelpers.showToast(this, tag)

    fun showOptionDialog(type: Int, title: String?, message: String?, positiveText: String?, negativeText: String?, cancelable: Boolean) =
        NavigationHelpers.showChoiceDialog(type, this, title, message, positiveText, negativeText, cancelable)

    fun openDetails(position: Int, id: String?, title: String?, imageUrl: String?, source: String?, autoPlay: Boolean) =
        NavigationHelpers.showChoiceDialog(position, this, id, title, imageUrl, source, autoPlay)
}

/** The navigation controller of the graph that [fragment] is a destination of. */
fun actualNavController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
    androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

/** Closes [screen] (a toolbar's back button): its graph goes back to the screen before it. */
fun closeScreen(screen: FragmentActions) = actualNavController(screen as androidx.fragment.app.Fragment).popBackStack()
