package app.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.statusbar.StatusBarViewModel
import io.ixteto.base.fragment.BaseBindingFragmentEffect
import org.koin.android.ext.android.inject
import com.bumptech.glide.NavigationHelpers
import effects2.NavigationAction as ContentItem
import host.NavigationHost
import io.ixteto.base.fragment.BaseBindingFragmentViewModel
import io.ixteto.core.data.model.ScreenName
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.ui.v2.webview.model.WebViewTitle
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import fragmentext.handleStreamMessage
import navigation.FragmentActions
import app.viewmodel.ScreenViewModel
import feed.AppViewModel as UserRepository
import viewmodel.NavigatorViewModel

/**
 * Base for data-binding fragments: it keeps the root view across view recreation and runs a fixed
 * setup order from onCreate and onViewCreated.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment(), FragmentActions {
    var rootView: View? = null
    var _binding: B? = null
    /** The view's binding; set from onCreateView to onDestroyView. */
    val binding: B get() = _binding!!

    /** Told true when the screen becomes the shown (resumed) page and false when it stops being it. */
    open fun onVisibilityChanged(visible: Boolean) {}

    open val screenName: ScreenName = ScreenName.NO_NAME

    /** Whether the screen reports its views to analytics. */
    open val trackable: Boolean = false

    private val pageName = ""

    /**
     * Stored under the "PREVIOUS_SCREEN" key, with an empty string when nothing is set.
     */
    private var previousScreen: String by ot.FragmentArguments.property(this, "PREVIOUS_SCREEN", EmptyStringProvider)

    /**
     * Index 2 resolves to ScreenViewModel, which getScreenViewModel casts to; changing the index
     * breaks that cast at runtime.
     */
    val userSessionLazy: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this, FragmentActivityProvider(2, this), 2))

    private val userRepositoryLazy = lazy(LazyProvider(0, this))

    private val retainOnDestroy: Boolean = true

    open val handleBackPress: Boolean = true

    /**
     * Index 3 must stay in step with the BaseBindingFragmentViewModel cast in baseViewModel.
     */
    val baseViewModelLazy: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this, FragmentActivityProvider(3, this), 3))

    private val mainViewModelLazy: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this, FragmentActivityProvider(0, this), 0))

    private val navigatorLazy: Lazy<ViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this, FragmentActivityProvider(1, this), 1))

    private val backPressedCallbackLazy = lazy(LazyProvider(1, this))

    private val backPressedCallback: BackPressCallback
        get() = backPressedCallbackLazy.value as BackPressCallback

    open fun onCreateBinding() {
        // No-op by default
    }

    abstract fun getLayoutId(): Int
    open fun shouldHandleBackPress(): Boolean = handleBackPress

    final override fun getUserRepository(): UserRepository = userRepositoryLazy.value as UserRepository

    /** The signed-in user (the app view model), under the name the benefit screens read it by. */
    val userInfo: UserRepository get() = getUserRepository()

    /** The same app view model, shared with the activity, under the level page's name for it. */
    fun sharedViewModel(): UserRepository = getUserRepository()

    open fun onBindingReady(binding: B) {
    }

    open fun shouldRetainOnDestroy(): Boolean = retainOnDestroy
    final override fun isLoggedIn(): Boolean = getUserRepository().isLoggedIn()

    open fun isFullScreen(): Boolean = false
    open fun onSetupArguments() {
        // No-op by default
    }
    open fun shouldSetupOnViewCreated(): Boolean = true

    open fun currentScreenName(): ScreenName = screenName

    override fun screenLabel(): String = pageName

    open fun setupViewModel(savedInstanceState: Bundle?) {
        baseViewModel.start()
        baseViewModel.sendIntent(ReceiveLifeCycleOwner(viewLifecycleOwner))
        // Insets are applied only when the fragment does not keep its view or is full screen; with
        // the defaults (retain true, not full screen) this is skipped.
        if (!shouldRetainOnDestroy() || isFullScreen()) {
            applyWindowInsets()
        }
    }

    open fun onPrepare() {
        // To Override
    }

    open fun onContentReady() {
        // To Override
    }

    open fun onInitData() {
        // To Override
    }

    open fun onDataReady() {
        // To Override
    }

    val baseViewModel: BaseBindingFragmentViewModel
        get() = baseViewModelLazy.value as BaseBindingFragmentViewModel

    open fun getNavigator(): NavigatorViewModel = navigatorLazy.value as NavigatorViewModel

    final override fun getScreenViewModel(): ScreenViewModel = userSessionLazy.value as ScreenViewModel

    open fun setShowBottomBar(visible: Boolean) {
        (activity as? NavigationHost)?.setBottomBarVisible(visible)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = rootView
        // When a root view survives from an earlier creation it is rebound instead of inflated, so
        // onCreateBinding runs only on the first inflation.
        _binding = if (view != null) {
            DataBindingUtil.bind(view)
        } else {
            onCreateBinding()
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        rootView = binding!!.root
        // The binding observes with the view lifecycle owner, so observers stop when the view is
        // destroyed even though the root view is kept.
        binding!!.lifecycleOwner = viewLifecycleOwner
        onBindingReady(binding!!)
        return binding!!.root
    }

    fun applyWindowInsets() {
        // Pads only the top and bottom with the system bar insets; left and right are reset to
        // zero and the insets are returned unconsumed to children.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val paddingTop = insets.top
            val paddingBottom = insets.bottom
            v.setPadding(0, paddingTop, 0, paddingBottom)
            windowInsets
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        // onPrepare always runs before onInitData, once per fragment creation, not once per view.
        onInitData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again with the next view.
        if (shouldHandleBackPress()) {
            // observe back press
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
        }
        onSetupArguments()
        // Subclasses returning false skip view model setup, flow observation and both ready hooks
        // and must start them themselves.
        if (!shouldSetupOnViewCreated()) return
        setupViewModel(savedInstanceState)
        observeFlows()
        onContentReady()
        onDataReady()
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on every resume because pause disables it.
        backPressedCallback.isEnabled = shouldHandleBackPress()
        onVisibilityChanged(true)
        N0()
    }

    /** The screen-view report of the screens that send one (the hook they override as N0), on each resume. */
    open fun N0() {}

    /** The screen's own steps when its view goes, under R8's name of Fragment.onDestroyView. */
    open fun G0() {}

    override fun onPause() {
        // Disabled before the superclass pause so back presses do not reach a paused fragment.
        backPressedCallback.isEnabled = false
        setShowBottomBar(visible = false)
        onVisibilityChanged(false)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        setShowBottomBar(visible = false)
    }

    override fun onDestroy() {
        // The callback is detached before the superclass destroy runs.
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        G0()
        // Only the binding is cleared; rootView stays so the next onCreateView can rebind the same
        // view.
        _binding = null
    }

    open fun onTabSelected(tabId: Int) {}
    open fun onTabReselected(tabId: Int) {}

    /** Runs [action] on a tap, ignoring taps that follow too closely (the screens' buttons). */
    fun View.onDebouncedClick(action: (View) -> Unit) = com.bumptech.glide.ViewHelpers.setOnSingleClickListener(this, action = action)

    /** The same debounced tap, under the name the back buttons use. */
    fun View.onSafeClick(action: (View) -> Unit) = onDebouncedClick(action)

    /**
     * Goes back one step in the screen's navigation graph; a screen that its activity hosts without one (the FAQ,
     * the Q&A list and form) closes the activity.
     */
    fun navigateUp(): Boolean = try {
        NavHostFragment.findNavController(this).navigateUp()
    } catch (e: IllegalStateException) {
        requireActivity().finish()
        true
    }

    /** Goes along [directions] in the screen's navigation graph (the settings rows' navigators). */
    fun navigateTo(directions: NavDirections) = NavHostFragment.findNavController(this).navigate(directions)

    /** Runs [block] each time the screen reaches CREATED (its list collectors); it is cancelled below that. */
    fun repeatOnCreated(block: suspend CoroutineScope.() -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED, block) }

    /** Runs [block] each time the screen resumes (its result collectors); it is cancelled when the screen pauses. */
    fun repeatOnResumed(block: suspend CoroutineScope.() -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED, block) }

    /** Shows a screen view model's events (errors, loading) through the host activity. */
    fun subscribeEvents(events: Flow<*>) = handleStreamMessage(events)

    /** The screen's reaction to one result of its view model's work: a Boolean is its loading state. */
    open fun handler(result: Any?) {
        if (result is Boolean) showLoading(result)
    }

    open fun observeFlows() {
        // Both collectors run in the view's lifecycleScope, so they end when the view is destroyed
        // and start again with the next view.
        viewLifecycleOwner.lifecycleScope.launch(block = RepeatOnCreatedCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = RepeatOnResumedCoroutine(this))
    }

    final override fun openLinkProvider() {
        NavigationHelpers.openLinkProvider(this)
    }

    final override fun openContent(content: ContentItem?, source: String?) {
        NavigationHelpers.runNavigationAction(this, content, source)
    }

    final override fun showToastMessage(iconRes: Int?, title: String?, message: String?, isError: Boolean) {
        NavigationHelpers.showNotice(this, iconRes, title, message)
    }

    final override fun showSnackMessage(
        iconRes: Int?,
        title: String?,
        message: String?,
        action: String?,
        duration: Int,
        isError: Boolean
    ) {
        NavigationHelpers.showTimedToast(this, iconRes, title, action, duration, isError)
    }

    final override fun openProfile(userId: String?) {
        NavigationHelpers.openInBrowser(this, userId)
    }

    final override fun openFollowRequests() {
        NavigationHelpers.openFollowRequests(this)
    }

    final override fun openDetails(
        position: Int,
        id: String?,
        title: String?,
        imageUrl: String?,
        source: String?,
        autoPlay: Boolean
    ) {
        NavigationHelpers.showChoiceDialog(position, this, id, title, imageUrl, source, autoPlay)
    }

    final override fun openTvOtp() {
        NavigationHelpers.openTvOtp(this)
    }

    final override fun navigate(destinationId: Int, args: Bundle?) {
        NavigationHelpers.navigateTo(this, destinationId, args)
    }

    final override fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        NavigationHelpers.showConfirmDialog(this, title, message, positiveText, onPositive, onNegative)
    }

    final override fun openHashtag(tag: String?) {
        NavigationHelpers.showToast(this, tag)
    }

    final override fun openWebView(url: String?, title: WebViewTitle?) {
        NavigationHelpers.openWebView(this, url, title)
    }

    final override fun isRootScreen(): Boolean = false

    /**
     * getNavigationHost always returns null here, so this throws unless a subclass can change it;
     * being final, none can.
     */
    final override fun requireNavigationHost(): NavigationHost = getNavigationHost()!!

    final override fun openLevel() {
        NavigationHelpers.openPoints(this)
    }

    final override fun getNavigationHost(): NavigationHost? = null

    final override fun openMessages() {
        NavigationHelpers.openChatChannels(this)
    }

    final override fun openWallet() {
        NavigationHelpers.openWallet(this)
    }

    final override fun share(title: String?, text: String?, url: String?) {
        NavigationHelpers.showAlert(this, title, text, url)
    }

    final override fun openFanCOtp() {
        NavigationHelpers.openFanCOtp(this)
    }

    final override fun openChat(userId: String?, name: String?) {
        NavigationHelpers.share(this, userId, name)
    }

    final override fun openLinkProviderSelect() {
        NavigationHelpers.openLinkProviderSelect(this)
    }

    final override fun openQna() {
        NavigationHelpers.openQna(this)
    }

    final override fun openSettings() {
        NavigationHelpers.openSettings(this)
    }

    final override fun openTab(index: Int, source: String?) {
        NavigationHelpers.openTab(index, this, source)
    }

    final override fun openAttendance() {
        NavigationHelpers.openAttendance(this)
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Any exception while checking finishes the host activity instead of navigating back.
     */
    open fun checkLoginState() {
        try {
            if (!NavHostFragment.findNavController(this).navigateUp()) {
                getNavigator().navigateBack()
            }
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    final override fun getBaseActivity(): BaseBindingFragment<B> = this

    final override fun openProp(position: Int, propId: String?) {
        NavigationHelpers.showMessage(position, this, propId)
    }

    final override fun openMission() {
        NavigationHelpers.openMissions(this)
    }

    fun openFeedEntity(clickedFeed: FeedEntity?, feedId: String?) {
        NavigationHelpers.openVideo(this, clickedFeed, feedId)
    }

    // What the base's flow collectors call (EventCollector, InsetHeightHandler): the view model's
    // flows, and the fragment's reactions to them, which subclasses override.

    /** Tells the app the status bar look of the screen on top (StatusBarViewModel). */
    val statusViewModel: StatusBarViewModel by inject()

    fun screenName(): ScreenName = currentScreenName()

    /** An error [message] with no title (the pick guide page's failed load). */
    fun showError(message: String?, action: String?) = showError(null, message, action)

    open fun onLifeCycleCollected(event: Lifecycle.Event) {}

    open fun handleEffect(effect: BaseBindingFragmentEffect) {}

    open fun onKeyboardHeightChanged(height: Int) {}

    open fun onStatusBarHeight(height: Int) {}

    /** Shows or hides the screen's loading indicator: the host activity's loading dialog. */
    open fun showLoading(isShowing: Boolean) {
        hostActivity()?.showLoading(isShowing)
    }
}
