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
import com.bumptech.glide.e_2
import effects2.NavigationAction
import feed.AppViewModel
import host.NavigationHost
import io.ixteto.ui.v2.webview.model.WebViewTitle

/**
 * What a screen (an AuthHost activity or a BaseBindingFragment) offers the code it hosts: it opens
 * the app's other screens, shows dialogs and messages, and hands out its view models. Each of
 * Navigator's operations has the default body that R8 moved to com.bumptech.glide.e_2; an
 * operation that opens a screen is named for the screen that e_2's direct callers open with it.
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

    override fun openTab(tabId: Int, title: String?) = e_2.q0(tabId, this, title)

    override fun openWithArguments(tabId: Int, arguments: Bundle?) = e_2.l0(this, tabId, arguments)

    override fun openUrl(url: String?) = e_2.J(this, url)

    override fun openProfile(id: Int?, nickname: String?, countryCode: String?, isMyProfile: Boolean) = e_2.o0(this, id, nickname, countryCode)

    override fun openCallScreen(mediaType: Int, channelUrl: String?, receiverNickname: String?, receiverProfilePic: String?, countryCode: String?, isMale: Boolean) =
        e_2.y0(mediaType, this, channelUrl, receiverNickname, receiverProfilePic, countryCode, isMale)

    override fun openMessageDialog(id: Int?, title: String?, message: String?, buttonText: String?, targetId: Int, isMyProfile: Boolean) =
        e_2.e0(this, id, title, buttonText, targetId, isMyProfile)

    override fun openFollowRequests() = e_2.g0(this)

    override fun showToast(message: String?) = e_2.a0(this, message)

    override fun showError(title: String?, message: String?, action: String?) = e_2.j0(this, title, message, action)

    override fun openLinkProvider() = e_2.n0(this)

    override fun openLevel() = e_2.h0(this)

    override fun openMessages() = e_2.b0(this)

    override fun openAttendance() = e_2.Z(this)

    override fun getSettings(): BaseBindingFragment<*>? = currentFragment()

    override fun openLinkProviderSelect() = e_2.s0(this)

    override fun openQna() = e_2.u0(this)

    override fun currentTitle(): String = screenTag

    override fun setWebViewTitle(url: String?, title: WebViewTitle?) = e_2.E0(this, url, title)

    override fun openMission() = e_2.t0(this)

    override fun openWallet() = e_2.D0(this)

    override fun isWebViewVisible(): Boolean = handlesNavigation()

    override fun openSettings() = e_2.v0(this)

    override fun openTvOtp() = e_2.B0(this)

    override fun showInfo(title: String?, message: String?) = e_2.Y(this, title, message)

    override fun openFanCOtp() = e_2.d0(this)

    override fun openChatWithUser(action: NavigationAction?, userId: String?) = e_2.I(this, action, userId)

    override fun showBanner(newCoins: Int, countryCode: String?) = e_2.w0(newCoins, this, countryCode)

    override fun showConfirmDialog(title: String?, message: String?, action: String?, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) =
        e_2.K0(this, title, message, action, onConfirm, onCancel)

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

    fun navigateTo(destinationId: Int, args: Bundle?) = e_2.l0(this, destinationId, args)

    fun navigate(destinationId: Int, args: Bundle?) = e_2.l0(this, destinationId, args)

    fun navigate(action: NavigationAction?, source: String?) = e_2.I(this, action, source)

    fun openContent(content: NavigationAction?, source: String?) = e_2.I(this, content, source)

    fun openProfile(userId: String?) = e_2.J(this, userId)

    fun showConfirmation(iconRes: Int?, title: String?, subtitle: String?, message: String?, requestCode: Int, cancelable: Boolean) =
        e_2.e0(this, iconRes, title, message, requestCode, cancelable)

    fun showSnackMessage(iconRes: Int?, title: String?, message: String?, action: String?, duration: Int, isError: Boolean) =
        e_2.e0(this, iconRes, title, action, duration, isError)

    fun openWebView(url: String?, title: WebViewTitle?) = e_2.E0(this, url, title)

    fun showNotice(iconRes: Int?, title: String?, message: String?, cancelable: Boolean) = e_2.o0(this, iconRes, title, message)

    fun showToastMessage(iconRes: Int?, title: String?, message: String?, isError: Boolean) = e_2.o0(this, iconRes, title, message)

    fun showMessageDialog(title: String?, message: String?, buttonText: String?) = e_2.j0(this, title, message, buttonText)

    fun share(title: String?, text: String?, url: String?) = e_2.j0(this, title, text, url)

    fun showMessage(type: Int, message: String?) = e_2.w0(type, this, message)

    fun openProp(position: Int, propId: String?) = e_2.w0(position, this, propId)

    fun share(title: String?, link: String?) = e_2.Y(this, title, link)

    fun openChat(userId: String?, name: String?) = e_2.Y(this, userId, name)

    fun openHashtag(tag: String?) = e_2.a0(this, tag)

    fun showOptionDialog(type: Int, title: String?, message: String?, positiveText: String?, negativeText: String?, cancelable: Boolean) =
        e_2.y0(type, this, title, message, positiveText, negativeText, cancelable)

    fun openDetails(position: Int, id: String?, title: String?, imageUrl: String?, source: String?, autoPlay: Boolean) =
        e_2.y0(position, this, id, title, imageUrl, source, autoPlay)
}

/** The navigation controller of the graph that [fragment] is a destination of. */
fun actualNavController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
    androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

/** Closes [screen] (a toolbar's back button): its graph goes back to the screen before it. */
fun closeScreen(screen: FragmentActions) = actualNavController(screen as androidx.fragment.app.Fragment).popBackStack()
