/*
 * Base activity for the app's screens. In onCreate it inflates the data-binding layout named by
 * getLayoutId and then runs overridable hooks in a fixed order. It implements the navigator
 * interface mostly by forwarding each call to NavigationHelpers with itself as the context. It
 * holds lazily created view models and a loading dialog, and registers a download-complete
 * receiver while resumed. It also clears focus and hides the keyboard when a tap lands outside the
 * focused text field, and sets the font scale before the base context is attached.
 */
package app.actions

import androidx.lifecycle.asFlow
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import navigation.FragmentActions as Navigator
import app.main.ui.BaseBindingFragment
import app.runnable.ActionReceiver
import app.util2.CoroutineLauncher
import app.viewmodel.ScreenViewModel
import com.bumptech.glide.NavigationHelpers
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import effects2.NavigationAction
import extensions.AndroidExtensions
import feed.AppViewModel
import feed.InAppMessageClickHandler
import io.ixteto.th.R
import io.ixteto.ui.v2.webview.WebViewActivity
import io.ixteto.ui.v2.webview.model.WebViewTitle
import java.net.CookieManager
import java.net.CookiePolicy
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import q9.showSnackbar

abstract class AuthHost : AppCompatActivity(), Navigator {
    /**
     * Assigned in onCreate; reading binding or requireBinding before that throws because the
     * property is lateinit.
     */
    lateinit var _binding: ViewDataBinding

    /**
     * Created on the first screenViewModel call without synchronization, so it must only be read
     * from one thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(this, 0))

    /**
     * Synchronized lazy, resolved by appViewModel and therefore by isLoggedIn.
     */
    private val appViewModelLazy = lazy(DependencyProvider(this, 0))

    /**
     * A fixed val; subclasses change the behavior by overriding isKeyboardDismissEnabled instead.
     */
    val keyboardDismissEnabled: Boolean = true

    abstract fun getLayoutId(): Int

    final override fun hostActivity(): AuthHost {
        return this
    }

    final override fun lifecycleHost(): AuthHost {
        return this
    }

    /**
     * Created on the first showLoading call, or in onDestroy if it was never shown.
     */
    private val loadingDialog = lazy(DependencyProvider(this, 1))

    override val screenTag: String = ""

    override fun onResume() {
        super.onResume()

        val intentFilter: IntentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registered on every resume and paired with the unregister in onPause. It is exported so
        // that broadcasts sent from outside the app, such as DownloadManager's, can reach it.
        ContextCompat.registerReceiver(
            this,
            this.downloadReceiver, intentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )

        FirebaseInAppMessaging.getInstance().addClickListener(InAppMessageClickHandler(this))
    }

    override fun onPause() {
        // Unregisters before super.onPause, matching the registration made after super.onResume.
        unregisterReceiver(this.downloadReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        (loadingDialog.value as AppCompatDialog).dismiss()
        super.onDestroy()
    }

    /**
     * Most navigator methods from here on forward to NavigationHelpers with this activity. They
     * are final, except navigateTo and openQna, which subclasses may reroute.
     */
    final override fun openFollowRequests() {
        NavigationHelpers.openFollowRequests(this)
    }

    final override fun openLevel() {
        NavigationHelpers.openPoints(this)
    }

    final override fun isLoggedIn(): Boolean {
        // Resolves the app view model lazily on first use.
        return this.appViewModel().isLoggedIn()
    }

    open fun onBindingReady(binding: ViewDataBinding) {
    }

    open fun initViews() {

    }

    open fun restoreState(savedInstanceState: Bundle?) {

    }

    open val binding: ViewDataBinding
        get() = _binding

    open fun initData() {

    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Tapping outside the focused text field clears its focus and hides the keyboard
        if (this.isKeyboardDismissEnabled()) {
            // The field's global visible rect and the event's raw coordinates are both in screen
            // space. For example, a field at (0,100)-(500,200) and a tap at raw (250,400) do not
            // match, so focus is cleared.
            if (event.action == 1) {
                val currentFocus: View? = this.currentFocus
                if (currentFocus is EditText) {
                    val rect: Rect = Rect()
                    currentFocus.getGlobalVisibleRect(rect)
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        currentFocus.clearFocus()
                        AndroidExtensions.hideKeyboard(currentFocus)
                    }
                }
            }
        }

        // The event is always dispatched afterwards, so the tap still reaches the view under it.
        val b: Boolean = super.dispatchTouchEvent(event)
        return b
    }

    /** Screens that handle back themselves turn it on and off here; by default back is the activity's. */
    open fun setBackPressEnabled(enabled: Boolean) {}

    open fun isKeyboardDismissEnabled(): Boolean {
        return this.keyboardDismissEnabled
    }

    /**
     * Always true for every screen built on this class.
     */
    final override fun handlesNavigation(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view and keeps the binding; every hook below receives it through
        // binding.
        this._binding = DataBindingUtil.setContentView(this, this.getLayoutId())

        // Hook order is fixed: onPreCreate, initViews, onBindingReady, restoreState,
        // afterViewsReady, initData. Later hooks can rely on work done by earlier ones.
        this.onPreCreate()

        this.initViews()
        this.onBindingReady(this.binding)
        this.bindViewModel(this.binding)
        this.initView(this.binding)

        // The same root that DataBindingUtil attached, set again after the hooks have configured
        // it.
        this.setContentView(this.binding.root)
        this.restoreState(savedInstanceState)
        afterViewsReady()
        this.startObserving()
        this.observeData()
        this.initData()
        CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        // Shown only when the launching intent carries a non-blank "toast" extra, offset upward by
        // the dp85 dimension converted to pixels.
        val msg: String? = this.intent.getStringExtra("toast")
        if (msg != null) {
            if (!msg.isBlank()) {
                val content: View = this.findViewById(android.R.id.content)
                CoroutineLauncher.showStyledSnackBar(this, content, msg,
                    CoroutineLauncher.dimensionToPx(R.dimen.dp85, this), 0, 0,
                    null, null, false, 248
                )
            }
        }
    }

    open fun afterViewsReady() { }

    /** The screens' hooks under their own names: binding the view model, after onBindingReady. */
    open fun bindViewModel(binding: ViewDataBinding) {}

    open fun initView(binding: ViewDataBinding) {}

    /** Starts collecting the view model's flows, after afterViewsReady. */
    open fun startObserving() {}

    open fun observeData() {}

    /** Called when the screen is no longer visible. */
    open fun onViewStopped() {}

    override fun onStop() {
        super.onStop()
        // Runs after the platform stop work, so the screen is already stopped when subclasses
        // react.
        onViewStopped()
    }

    fun requireBinding(): ViewDataBinding = binding

    /** Shows [message] in a snackbar over the screen. */
    open fun showSnackbar(message: String?) {
        // A null message is ignored; otherwise the snackbar is anchored on the content view.
        if (message != null) showSnackbar(findViewById(android.R.id.content), message)
    }

    open fun onPreCreate() {

    }

    final override fun screenViewModel(): ScreenViewModel {
        // Reading this creates the view model on first use.
        return this.viewModelLazy.value as ScreenViewModel
    }

    /** [showLoading] under the name the country picker calls. */
    fun showLoading2(show: Boolean) = showLoading(show)

    fun showLoading(show: Boolean) {
        val dialog = loadingDialog.value as AppCompatDialog
        // The same dialog instance is shown and hidden each time, so repeated calls toggle it
        // rather than stacking dialogs.
        if (show) dialog.show() else dialog.dismiss()
    }

    final override fun openWallet() {
        NavigationHelpers.openWallet(this)
    }

    fun handleStreamMessage(streamMessage: Flow<*>) {
        // The coroutine runs in lifecycleScope, so collection is cancelled when the activity is
        // destroyed.
        this.lifecycleScope.launch(block = LifecycleCoroutine(this, null, streamMessage))
    }

    /** Shows the errors (AppError) a screen state flow carries, as [handleStreamMessage] does. */
    fun observeState(state: Flow<*>) = handleStreamMessage(state.filterIsInstance<app.errors.AppError>())

    /** A view model's state as LiveData (BaseViewModel.uiState). */
    fun observeState(state: androidx.lifecycle.LiveData<*>) = observeState(state.asFlow())

    /** A view model's one-time events: the errors among them, shown as [handleStreamMessage] does. */
    fun observeEvents(events: Flow<*>) = observeState(events)

    fun openWebViewScreen() {
        val configure = androidx.fragment.app.f_2(this, 4)
        val intent = Intent(this, WebViewActivity::class.java)
        configure.invoke(intent)
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = 67141632
        AndroidExtensions.launchActivity(this, intent, -1, 4)
    }

    fun openLink(link: String?) {
        NavigationHelpers.openDeepLink(this, link)
    }

    final override fun currentFragment(): BaseBindingFragment<*> {
        return null!!
    }

    final override fun openTvOtp() {
        NavigationHelpers.openTvOtp(this)
    }

    final override fun openMission() {
        NavigationHelpers.openMissions(this)
    }

    final override fun showToast(url: String?) {
        NavigationHelpers.showToast(this, url)
    }

    override fun navigateTo(destinationId: Int, args: Bundle?) {
        // Not final, so subclasses may handle destinations themselves.
        NavigationHelpers.navigateTo(this, destinationId, args)
    }

    final override fun openUrl(categoryName: String?) {
        NavigationHelpers.openInBrowser(this, categoryName)
    }

    override fun openQna() {
        // Not final, unlike most navigator methods here.
        NavigationHelpers.openQna(this)
    }

    final override fun openSettings() {
        NavigationHelpers.openSettings(this)
    }

    final override fun showConfirmation(iconRes: Int?, title: String?, subtitle: String?, message: String?, requestCode: Int, cancelable: Boolean) {
        NavigationHelpers.showTimedToast(
            this,
            iconRes,
            title,
            message,
            requestCode,
            cancelable
        )
    }

    final override fun openWebView(
        url: String?,
        title: WebViewTitle?
    ) {
        NavigationHelpers.openWebView(
            this,
            url,
            title
        )
    }

    final override fun showConfirmDialog(title: String?, message: String?, confirmText: String?, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        NavigationHelpers.showConfirmDialog(
            this,
            title,
            message,
            confirmText,
            onConfirm,
            onCancel
        )
    }

    final override fun appViewModel(): AppViewModel {
        return this.appViewModelLazy.value as AppViewModel
    }

    final override fun showNotice(iconRes: Int?, title: String?, message: String?, cancelable: Boolean) {
        NavigationHelpers.showNotice(
            this,
            iconRes,
            title,
            message
        )
    }

    final override fun showMessageDialog(title: String?, message: String?, buttonText: String?) {
        NavigationHelpers.showAlert(
            this,
            title,
            message,
            buttonText
        )
    }

    final override fun showMessage(type: Int, message: String?) {
        NavigationHelpers.showMessage(
            type,
            this,
            message
        )
    }

    final override fun share(title: String?, link: String?) {
        NavigationHelpers.share(
            this,
            title,
            link
        )
    }

    final override fun openTab(code: Int, message: String?) {
        NavigationHelpers.openTab(
            code,
            this,
            message
        )
    }

    final override fun openFanCOtp() {
        NavigationHelpers.openFanCOtp(this)
    }

    final override fun openAttendance() {
        NavigationHelpers.openAttendance(this)
    }

    final override fun openMessages() {
        NavigationHelpers.openChatChannels(this)
    }

    final override fun openLinkProviderSelect() {
        NavigationHelpers.openLinkProviderSelect(this)
    }

    final override fun navigate(action: NavigationAction?, source: String?) {
        NavigationHelpers.runNavigationAction(this, action, source)
    }

    final override fun showOptionDialog(type: Int, title: String?, message: String?, positiveText: String?, negativeText: String?, cancelable: Boolean) {
        NavigationHelpers.showChoiceDialog(
            type,
            this,
            title,
            message,
            positiveText,
            negativeText,
            cancelable
        )
    }

    final override fun openLinkProvider() {
        NavigationHelpers.openLinkProvider(this)
    }

    final override fun attachBaseContext(newBase: Context?) {
        // A null context skips the change. Otherwise fontScale is overwritten on the incoming
        // configuration object before it is attached.
        val configuration: Configuration? = newBase?.resources?.configuration
        configuration?.fontScale = 1.0f // Set the font scale here (e.g., 1.0 is normal)
        super.attachBaseContext(newBase)
    }

    /**
     * Built while the activity object is constructed, so it already exists when onResume first
     * registers it.
     */
    private val downloadReceiver: ActionReceiver = ActionReceiver(this, 2)
}
