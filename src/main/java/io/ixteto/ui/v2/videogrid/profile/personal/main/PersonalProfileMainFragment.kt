/*
 * Runs the signed-in user's own profile screen. The screen has a collapsing app bar header, a tab
 * strip over a view pager of video tabs, a bottom navigation bar and pull-to-refresh. onPrepare
 * loads a Koin module and links this fragment's scope to a named profile scope,
 * shouldSetupOnViewCreated resolves the view model from that scope, and onCloseScope unloads the
 * module. onContentReady wires the pager and tabs, onDataReady attaches click, refresh, tab and
 * page listeners, and observeFlows starts the collectors and fragment result listeners. App bar
 * offsets go through onOffsetChanged into updateHeaderAlpha and into the refresh layout's enabled
 * state.
 */
package io.ixteto.ui.v2.videogrid.profile.personal.main

import android.view.View
import search.pick.ClickListener
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.analytics.TrackerHub
import app.main.flow.MainFlowNavigator
import app.main.flow.MainFlowViewModel
import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import androidx.fragment.app.c0_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import app.main.ui.BaseScopeFragment
import com.bumptech.glide.ViewHelpers
import com.google.firebase.inappmessaging.internal.TabTitlesAndInsets
import app.binding.MainScreenBinding
import viewholders.DescriptionToggleListener as DescriptionExpandListener
import app.actions2.CheckUnreadMessage
import app.actions2.RefreshProfile
import io.ixteto.th.R
import kotlin.jvm.internal.m_2
import modules.ProfileModuleDefinition
import app.signup.state.TabPageChangeListener
import paging.PageSelectedCallback
import app.player.PlaybackCallback
import app.profile3.CollectWhenCreatedCoroutine
import app.profile3.SetCelebPeriodCoroutine
import app.profile3.SetFlagCoroutine
import feed.AppViewModel
import kotlinx.coroutines.flow.collectLatest
import profile.FeedRepository
import app.profile3.PersonalProfileViewModel as LoginViewModel
import app.profile3.PersonalProfileLazyFactory
import app.profile3.PersonalProfileLifecycleCollector
import app.profile3.PersonalProfileResultListener
import app.profile3.PersonalProfileClickListener as ProfileClickHandler
import profile.ProfileFragmentAction
import app.profile3.HeaderHeightListener as ProfileHeaderLayoutListener
import app.profile3.ProfileLayoutListener as ProfileNameLayoutListener
import app.profile3.ProfileTabsAdapter as ProfilePagerAdapter
import app.prefs2.AuthLocalRepoImpl
import app.search.browser.TabSelectedHandler as TabSelectionListener
import com.google.android.material.tabs.TabLayoutMediator
import app.feed3.BaseProfileFragment as VideoTabFragment

/**
 * Gets app bar offsets only between onResume and onPause, where it adds and removes itself as the
 * listener.
 */
class PersonalProfileMainFragment : BaseScopeFragment<MainScreenBinding>(),
    PlaybackCallback, OnOffsetChangedListener {

    /**
     * Assigned in shouldSetupOnViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel

    /**
     * Starting y of the header panel; updateHeaderAlpha adds the app bar offset to it to get the
     * panel's target y.
     */
    var baseScrollY: Float = 0f
    /**
     * Last offset reported by the app bar: 0 when fully expanded and negative as it collapses.
     */
    var scrollOffset: Int = 0
    /**
     * Panel target y at or below which the panel is hidden.
     */
    @JvmField
    var collapseThreshold: Int = 0
    /**
     * While false, updateHeaderAlpha returns at once and the panel keeps its alpha and position.
     */
    var animationEnabled: Boolean = false

    val pagerAdapter = lazy(PersonalProfileLazyFactory(this, 0))

    /**
     * The same string serves as the Koin scope id and as the qualifier name used in onPrepare and
     * shouldSetupOnViewCreated.
     */
    val profileModule = module(moduleDeclaration = ProfileModuleDefinition("PERSONAL_PROFILE_SCOPE_ID", 17))

    /**
     * NONE mode adds no locking, so this lazy must be first read from a single thread.
     */
    val lazyViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        PersonalProfileLazyFactory(this, 4)
    )

    /**
     * Read as a Number in updateHeaderAlpha and used as the divisor of the fade progress.
     */
    val fadeDistance = lazy(PersonalProfileLazyFactory(this, 2))

    /**
     * Added to the drawer header's view tree in onDataReady and removed in onStop.
     */
    val headerLayoutListener = lazy(PersonalProfileLazyFactory(this, 3))

    /**
     * Added to the profile button's view tree in updateProfileName and removed in onPause.
     */
    val viewLayoutListener = lazy(PersonalProfileLazyFactory(this, 1))

    /**
     * Must run before shouldSetupOnViewCreated: scope.get there only finds the view model once
     * this module is loaded and the scope linked.
     */
    override fun onPrepare() {
        loadKoinModules(profileModule)
        val profileScope = getKoin().getOrCreateScope(
            "PERSONAL_PROFILE_SCOPE_ID",
            named("PERSONAL_PROFILE_SCOPE_ID")
        )
        // Linking lets lookups on this fragment's scope fall through to the shared profile scope.
        scope.linkTo(profileScope)
    }

    /**
     * Sets the name through data binding, then registers the layout listener so it runs after the
     * next layout pass measures the new text.
     */
    fun updateProfileName(name: String) {
        binding!!.setProfileName(name)
        binding!!.toolbarViewModel.btnProfile.viewTreeObserver.addOnGlobalLayoutListener(
            viewLayoutListener.value as ProfileNameLayoutListener
        )
    }

    /**
     * Example: baseScrollY 300, offset -150, collapseThreshold 100, fadeDistance 100 gives target
     * 150 and alpha (150 - 100) / 100 = 0.5. An offset of -100 gives target 200 and alpha 1.
     */
    fun updateHeaderAlpha(offset: Int) {
        val binding = binding!!
        if (!animationEnabled) return
        if (viewModel.isScrollLocked) return
        if (!viewModel.isPanelEnabled) return

        val scrollTarget = baseScrollY + offset
        val threshold = collapseThreshold.toFloat()

        val viewHolder = binding.headerViewModel

        // Hides the panel and returns only when it is not already transparent. If alpha is already
        // 0, it falls through, the close button becomes clickable, and the clamp below keeps alpha
        // 0 while y still moves.
        if (scrollTarget <= threshold) {
            if (viewHolder.layoutPanel.alpha != 0f) {
                viewHolder.layoutPanel.alpha = 0f
                viewHolder.btnClosePanel.isClickable = false
                return
            }
        }

        viewHolder.btnClosePanel.isClickable = true

        // Fade the panel in over fadeDistance pixels past the collapse threshold
        val alphaProgress =
            (scrollTarget - collapseThreshold) * 1.0f / (fadeDistance.value as Number).toInt()
        // The clamp keeps alpha within 0 to 1 for targets below the threshold or past the fade
        // span.
        val clampedAlpha = alphaProgress.coerceIn(0f, 1f)

        // A zero duration applies the alpha and y at once on each offset change.
        viewHolder.layoutPanel
            .animate()
            .alpha(clampedAlpha)
            .y(scrollTarget)
            .setDuration(0L)
            .start()
    }

    override fun onDestroy() {
        // The closed check keeps the scope from being closed a second time.
        if (!scope.closed) scope.close()
        super.onDestroy()
    }

    /**
     * Uses the selected tab position as an index into adapter.fragments, so tab order and fragment
     * list order must match.
     */
    fun refreshCurrentTab(isRefresh: Boolean?, isProfile: Boolean) {
        val adapter = pagerAdapter.value as ProfilePagerAdapter
        val selectedTabPosition = binding!!.tabLayout.selectedTabPosition
        val tabFragment = adapter.fragments[selectedTabPosition] as VideoTabFragment

        tabFragment.refreshList(DEFAULT_SCROLL_POSITION, isRefresh, isProfile)
    }

    /**
     * Only the "profile" tag reloads the current tab, passing true for both flags; other tags do
     * nothing.
     */
    override fun onPlaybackError(tag: String) {
        if (tag == "profile") {
            refreshCurrentTab(true, true)
        }
    }

    override fun onPlaybackStopped(tag: String) {
        m_2.Z0(this, tag)
        navigator().navigate(tag)
    }

    /**
     * Undoes onResume's offset registration, so offsets stop moving the panel while the fragment
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        binding!!.appBar.removeOnOffsetChangedListener(this)
        binding!!.toolbarViewModel.btnProfile.viewTreeObserver.removeOnGlobalLayoutListener(
            viewLayoutListener.value as ProfileNameLayoutListener
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume dispatches a profile refresh, then an unread-message check.
        viewModel.dispatch(RefreshProfile.INSTANCE)

        viewModel.dispatch(CheckUnreadMessage.INSTANCE)

        val cachingProfileId = (viewModel.authRepository as AuthLocalRepoImpl).getCachingProfileId()
        // The profile id is turned into text now, but the analytics call runs later as a posted
        // main-thread message.
        Handler(Looper.getMainLooper()).post { TrackerHub.sendUserProperty("profile_id", cachingProfileId.toString()) }

        binding!!.appBar.addOnOffsetChangedListener(this)
    }

    override fun onStop() {
        // runCatching absorbs any failure here, including a null binding or a failed cast, so
        // onStop always reaches super.onStop().
        runCatching {
            binding!!.drawerViewModel.root.viewTreeObserver.removeOnGlobalLayoutListener(
                headerLayoutListener.value as ProfileHeaderLayoutListener
            )
        }
        super.onStop()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        scrollOffset = i

        updateHeaderAlpha(i)

        // Pull-to-refresh is allowed only at offset 0. The xor is true only when the enabled state
        // must change, so each transition flips it once and clears any running refresh. Example:
        // moving from 0 to -10 disables it.
        val shouldEnable = (i == 0)
        with(binding!!.refreshLayout) {
            if (isEnabled xor shouldEnable) {
                isEnabled = shouldEnable
                isRefreshing = false
            }
        }
    }

    override fun onCloseScope() {
        // Pairs with loadKoinModules in onPrepare.
        unloadKoinModules(profileModule)
    }

    override fun onContentReady() {
        val binding = binding!!
        val bottomNav = binding.bottomNav
        bottomNav.isActivated = false
        bottomNav.setActiveTab("profile")
        bottomNav.setListener(this)
        val tabAdapter = pagerAdapter.value as ProfilePagerAdapter
        val pager = binding.vpProfile
        pager.adapter = tabAdapter
        viewext.removeOverScroll(pager)
        // attach() builds the tabs from the pager adapter and keeps the tab selection and the
        // pager page in step.
        TabLayoutMediator(binding.tabLayout, pager, TabTitlesAndInsets(15)).attach()

        val mainViewModel = mainViewModel()
        mainViewModel.start()
    }

    override fun onDataReady() {
        val binding = binding!!

        val header = binding.drawerViewModel
        // Each control gets its own ProfileClickHandler, differing only in the integer; across
        // this method the integers 0 through 9 are each used once.
        ViewHelpers.setOnSingleClickListener(header.btnAlarm, 0L, ProfileClickHandler(this, 2), 3)
        ViewHelpers.setOnSingleClickListener(header.btnSetting, 0L, ProfileClickHandler(this, 3), 3)
        ViewHelpers.setOnSingleClickListener(header.includeLink.layoutLink, 0L, ProfileClickHandler(this, 4), 3)
        ViewHelpers.setOnSingleClickListener(header.includeBanner.root, 0L, ProfileClickHandler(this, 5), 3)
        header.root.viewTreeObserver.addOnGlobalLayoutListener(
            headerLayoutListener.value as ProfileHeaderLayoutListener
        )

        val toolbar = binding.toolbarViewModel
        ViewHelpers.setOnSingleClickListener(toolbar.imgAvatar, 0L, ProfileFragmentAction(this, binding), 3)
        ViewHelpers.setOnSingleClickListener(toolbar.tvFollower, 0L, ProfileClickHandler(this, 6), 3)
        ViewHelpers.setOnSingleClickListener(toolbar.tvFollowing, 0L, ProfileClickHandler(this, 7), 3)
        ViewHelpers.setOnSingleClickListener(toolbar.btnProfile, 0L, ProfileClickHandler(this, 8), 3)
        ViewHelpers.setOnSingleClickListener(toolbar.btnWallet, 0L, ProfileClickHandler(this, 9), 3)
        ViewHelpers.setOnSingleClickListener(toolbar.btnMessage, 0L, ProfileClickHandler(this, 0), 3)
        ViewHelpers.setOnSingleClickListener(toolbar.tvToggle, 0L, ClickListener(binding, 14) as (View) -> Unit, 3)
        toolbar.expandableDescription.setListener(DescriptionExpandListener(binding, 1))

        binding.refreshLayout.setOnRefreshListener(c0_2(this, 5))

        ViewHelpers.setOnSingleClickListener(binding.headerViewModel.btnClosePanel, 0L, ProfileClickHandler(this, 1), 3)

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(binding, this, 3))

        // Both page callbacks stay registered and are called in registration order on each page
        // change.
        binding.vpProfile.registerOnPageChangeCallback(TabPageChangeListener(binding, 3))
        binding.vpProfile.registerOnPageChangeCallback(PageSelectedCallback(this, 3))
    }

    override fun getLayoutId(): Int = R.layout.fragment_personal_profile

    override fun shouldRetainOnDestroy(): Boolean = false

    /**
     * Resolves the view model from the scope linked in onPrepare and starts it before returning
     * true.
     */
    override fun shouldSetupOnViewCreated(): Boolean {
        val qualifier = named("PERSONAL_PROFILE_SCOPE_ID")
        viewModel = scope.get(LoginViewModel::class, qualifier)
        viewModel.start()
        return true
    }

    override fun observeFlows() {
        super.observeFlows()
        // These coroutines run in the fragment's lifecycleScope, so they end with the fragment
        // rather than with its view.
        lifecycleScope.launch(
            block = CollectWhenCreatedCoroutine(this, null)
        )

        lifecycleScope.launch(
            block = FeedRepository(this, null)
        )

        lifecycleScope.launch(
            block = PersonalProfileLifecycleCollector(this, null)
        )

        // The bottom bar's booster badge while the "to be celeb" period runs.
        lifecycleScope.launch {
            // collectLatest cancels a handler run still in progress when a new value arrives; the
            // unchecked cast casts the coroutine object to the suspend function type.
            @Suppress("UNCHECKED_CAST")
            getKoin().get<AppViewModel>().tobeCelebPeriod
                .collectLatest(SetCelebPeriodCoroutine(this@PersonalProfileMainFragment, null) as suspend (Triple<Long, String, Boolean>?) -> Unit)
        }
        // The profile tab's dot while the account should still link a phone login.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            viewModel.flagState.collectLatest(SetFlagCoroutine(this@PersonalProfileMainFragment, null) as suspend (Boolean) -> Unit)
        }

        observeEvents(viewModel.events)

        // The listener is tied to viewLifecycleOwner and is removed when the view is destroyed;
        // setting another listener for the same key replaces it.
        parentFragmentManager.setFragmentResultListener("HIDE_REFRESH_KEY", viewLifecycleOwner, PersonalProfileResultListener(this, 0))

        parentFragmentManager.setFragmentResultListener("VIOLATION_NOTICE_KEY", viewLifecycleOwner, PersonalProfileResultListener(this, 1))
    }

    override fun checkLoginState() {
        (requireActivity() as MainActivity).requireLogin("profile", true)
    }

    /** The main screen's tab navigation. */
    fun navigator(): MainFlowNavigator = (requireActivity() as MainActivity).navigator

    /** The main screen's view model. */
    fun mainViewModel(): MainFlowViewModel = (requireActivity() as MainActivity).mainViewModel

    @get:JvmName("isAnimationEnabledAlias") @set:JvmName("setAnimationEnabledAlias") // animationEnabled holds the JVM names
    var isAnimationEnabled: Boolean by this::animationEnabled

    override fun showLoading(isLoading: Boolean) {
        // A true value shows the loading indicator and a false value hides it.
        if (isLoading) showLoading() else hideLoading()
    }

    companion object {
        const val DEFAULT_SCROLL_POSITION = 0

        @JvmStatic
        fun bindingOf(fragment: PersonalProfileMainFragment): MainScreenBinding = fragment.binding!!
    }

}
