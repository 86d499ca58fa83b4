package app.home2

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R

import app.home2.LookupParameters as ParametersProducer
import app.home2.InstanceLookup as InstanceLoader
import app.player.VideoPlayer
import app.feed.action.Refresh
import app.main.ui.FragmentActivityProvider as OwnerProducer
import app.main.ui.ViewModelLazyFactory as ViewModelLoader
import app.feed2.FeedFragment
import zl.TabKeyProvider

import kotlinx.coroutines.launch

import app.binding.SwipePagerBinding

class FollowingFragment : FeedFragment<SwipePagerBinding>(), TabKeyProvider, app.creator.CreatorListHost {

    private val tabKey = "home_following"
    override val screenName = ScreenName.HOME_FOLLOW

    /**
     * Lazy init is locked here; followViewModel below uses NONE, so it must first be read on one
     * thread.
     */
    override val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InstanceLoader(this, ParametersProducer(1), 1).invoke() as VideoPlayer }

    override val viewModel by lazy { ServiceProviderLambda(this, 5).invoke() as FollowFeedViewModel }
    private val followViewModel: FollowViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelLoader(this, OwnerProducer(8, this), 8).invoke() as FollowViewModel }
    private val pagerAdapter4 by lazy { ServiceProviderLambda(this, 4).invoke() as app.feed9.FeedVideoAdapter }
    override val feedList
            get() = pagerAdapter4

    @JvmField internal val creatorAdapterLazy = lazy(ServiceProviderLambda(this, 1))
    private val navHelper by creatorAdapterLazy
    @JvmField internal val homeAdapterLazy = lazy(ServiceProviderLambda(this, 3))
    internal val headerAdapter by homeAdapterLazy
    private val tabsAdapter: RecyclerView.Adapter<*> by lazy { ServiceProviderLambda(this, 0).invoke() as RecyclerView.Adapter<*> }
    private var isFirstLoad = true

    /** The home view model, the feed pages and the player under the names the tab's lambda groups read them by. */
    internal val followViewModelLazy get() = lazyOf(followViewModel)
    fun feedAdapter() = pagerAdapter4
    fun playerManager() = presenter

    /** Set by a reselect of the tab and by the first page's step (ItemsFlowCollector kind 0): the list goes back to its first page once the pages are in. */
    var scrollToTopPending = false
    fun scrollToPosition(index: Int, smooth: Boolean) {
        // The pager's list goes to the page at its next layout, with the rows that came in before it; its video binds once laid out.
        (viewPager.getChildAt(0) as RecyclerView).scrollToPosition(index)
        setCurrentItem(index, smooth)
    }

    override val layoutResId get() = R.layout.layout_video_with_refresh
    override fun getTabKey(): String = tabKey

    /** A recommended creator's follow button: creators' profiles are followed at once (they take no requests). */
    override fun onFollowClicked(profileId: Int) = viewModel.dispatch(app.feed.action.RequestFollowProfile(profileId, true))

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        // Tied to the view lifecycle, not the fragment's, so it follows view recreation.
        presenter.bindLifecycleOwner(viewLifecycleOwner)
        // The tab's view model takes its intents (a refresh, the next page) once started.
        viewModel.start()
    }

    override fun attachPager() {
        presenter.applyCachingCookie(viewModel.cookieRepo.cachingCookie)
        viewPager.apply {
            // Keeps two pages on each side of the current page alive.
            offscreenPageLimit = 2
            adapter = tabsAdapter
            // Unregistering first prevents duplicate callbacks when attachPager runs again.
            unregisterOnPageChangeCallback(attachPagerCallback)
            registerOnPageChangeCallback(attachPagerCallback)
        }

        binding!!.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Back is always reported as handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        val count = feedList.itemCount
        // An empty feed list requests a Refresh.
        if (count == 0) {
            viewModel.dispatch(Refresh.INSTANCE)
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        collectWhileStarted(viewModel.stateFlow)
        // These observers follow the fragment lifecycle, not the view lifecycle.
        lifecycleScope.launch {
            collectWhileCreated()
        }
    }

    override fun onTabReselected(): Boolean {
        scrollToTopPending = true
        viewModel.dispatch(Refresh.INSTANCE); return true
    }

    override fun setShowBottomBar(show: Boolean) {
        super.setShowBottomBar(show)
        // Hiding the bottom bar also stops any refresh spinner.
        if (!show) {
            binding!!.refreshLayout.isRefreshing = false
        }
    }

    override val viewPager: ViewPager2
        get() = binding!!.pager

    override fun onPause() {
        super.onPause()
        followViewModel.dispatch(EnableScrollEvent(true))
    }

}
