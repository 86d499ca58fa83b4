/*
 * Runs the search screen: a pager of tab pages with a tab bar, pull-to-refresh, a title switcher
 * and the bottom navigation bar. onContentReady wires the pager, tab titles and bottom bar, and
 * onDataReady then adds the listeners. A pull to refresh or a playback error tagged "search" makes
 * the selected page's controller schedule a scroll, but only once its fragment is initialized. The
 * navigator comes from the activity's scope, so it outlives this fragment; it is reloaded by
 * checkLoginState and receives the tag when playback stops.
 */
package io.ixteto.ui.v2.search.main

import androidx.lifecycle.lifecycleScope
import app.main.ui.BaseBindingFragment
import app.player.PlaybackCallback
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.MainTabsBaseBinding as FragmentSearchMainBinding
import event.ProfileUnfollowEvent as CachedProfileAction
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.main.flow.MainViewModel2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.signup.state.TabPageChangeListener
import app.prefs2.AuthLocalRepo
import app.search.controller.SearchControllerBase
import search.main.SearchMainViewModel
import search.main.SearchPagerAdapter
import app.search.browser.TabSelectedHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import search.main.RepeatOnCreatedCoroutine
import search.main.SearchMainLambda
import search.main.SearchMainStartLambda

class SearchMainFragment : BaseBindingFragment<FragmentSearchMainBinding>(), PlaybackCallback {

    val viewModel: SearchMainViewModel by viewModel()
    override fun currentScreenName(): ScreenName = ScreenName.SEARCH
    /**
     * Built on first use in onContentReady; refreshSelectedTab reuses the same instance, so a tab
     * position indexes its todayTabs list.
     */
    private val pagerAdapter by lazy { SearchPagerAdapter(this) }

    override fun onContentReady() {
        val pager = binding!!.vpSearchMain
        pager.adapter = pagerAdapter
        // Keeps every page alive from any position: with 4 pages, lastIndex is 3, so all pages
        // within 3 of the current one stay created.
        pager.offscreenPageLimit = pagerAdapter.todayTabs.lastIndex
        pager.isUserInputEnabled = true

        viewext.removeOverScroll(pager)

        // Each tab takes the title of its page (the adapter's titles, in the pages' order).
        TabLayoutMediator(binding!!.tabs, pager) { tab, position ->
            tab.setText(pagerAdapter.popularTabs[position])
        }.attach()
        // The bar is marked with the "search" tag, which is the same tag onPlaybackError checks
        // before refreshing.
        with(binding!!.bottomNav) {
            isActivated = false
            setActiveTab("search")
            setListener(this@SearchMainFragment)
        }
    }

    override fun onDataReady() {
        with(binding!!) {
            tabs.addOnTabSelectedListener(TabSelectedHandler(this, this@SearchMainFragment, 1))
            vpSearchMain.registerOnPageChangeCallback(
                TabPageChangeListener(this, 4)
            )

            // The spinner is cleared at once after the refresh is asked for; only showLoading can
            // turn it back on.
            refreshLayout.setOnRefreshListener(
                { refreshSelectedTab(); refreshLayout.isRefreshing = false }
            )

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(header, 0L, SearchMainLambda(this@SearchMainFragment, 0), 3)
        }
    }

    override fun onInitData() {
        // The cast throws ClassCastException if the repo is any other implementation than
        // AuthLocalRepo.
        lz.f0_2.trackEvent(CachedProfileAction((viewModel.authLocalRepo as AuthLocalRepo).getCachingProfileId(), 26))
    }

    override fun getLayoutId() = R.layout.fragment_search_main

    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    /**
     * Nothing is checked locally; the activity-scoped navigator reloads its data.
     */
    override fun checkLoginState() {
        navigator.loadData()
    }

    /**
     * The selected tab position indexes todayTabs directly, so the tab bar and the adapter's list
     * must keep the same order and size; an uninitialized page is skipped and nothing happens.
     */
    fun refreshSelectedTab() {
        var currentTabPosition = binding!!.tabs.selectedTabPosition
        var currentFragment =
            pagerAdapter.todayTabs[currentTabPosition] as SearchControllerBase<*>
        if (currentFragment.isFragmentInitialized()) {
            currentFragment.getFragment()?.scheduleScroll()
        }
    }

    override fun onSetupArguments() {
        viewModel.start()
        // tryEmit does not suspend: if the flow cannot take the value at once, it is dropped.
        appViewModel().searchLabels.tryEmit(false)

    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            RepeatOnCreatedCoroutine(this@SearchMainFragment).invoke()
        }
        // The block starts each time the fragment reaches STARTED and is cancelled when it falls
        // below STARTED, so its work restarts after every stop and start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, SearchMainStartLambda(this@SearchMainFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * The switcher is told to stop switching before the fragment pauses; it is fully stopped only
     * in onDestroyView.
     */
    override fun onPause() {
        binding!!.titleSwitcher.startSwitching(false)
        super.onPause()
    }

    override fun onDestroyView() {
        binding!!.titleSwitcher.stop()
        super.onDestroyView()
    }

    /** The main screen's view model, whose data the screen reloads and to which it posts messages. */
    val navigator: MainViewModel2 by activityViewModel()

    /**
     * Safe calls make this do nothing once the binding is gone, unlike the other methods, which
     * use binding!! and throw.
     */
    override fun showLoading(show: Boolean) {
        binding?.refreshLayout?.isRefreshing = show
    }

    /**
     * Any other tag is ignored.
     */
    override fun onPlaybackError(tag: String) {
        if (tag == "search") {
            refreshSelectedTab()
        }
    }

    /**
     * The same tag goes on in turn to the navigator's message and then to the bottom-tab
     * navigation.
     */
    override fun onPlaybackStopped(tag: String) {
        kotlin.jvm.internal.m_2.Z0(this, tag)
        MainViewModel2.postMessage(navigator, tag)
        // No screen collects MainViewModel2's events: the tab opens as the other tabs' bars open it.
        navigation.BottomTabNavigator.navigate(this, tag)
    }

}
