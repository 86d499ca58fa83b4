package app.home2

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R

import e00.ParametersProducer
import feed.InstanceLoader
import gc.collectWhileStarted
import app.feed.action.Refresh
import app.main.ui.OwnerProducer
import app.main.ui.ViewModelLoader
import app.feed2.FeedFragment
import zl.TabKeyProvider

import kotlinx.coroutines.launch

import app.binding.SwipePagerBinding

class FollowingFragment : FeedFragment<SwipePagerBinding>(), TabKeyProvider {

    private val tabKey = "home_following"
    private val screenName = ScreenName.HOME_FOLLOW

    /**
     * Lazy init is locked here; followViewModel below uses NONE, so it must first be read on one
     * thread.
     */
    override val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceLoader(this, ParametersProducer(1), 1))

    override val viewModel by lazy(FeedVideoAdapter(this, 5))
    private val followViewModel: FollowViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLoader(this, OwnerProducer(8, this), 8))
    private val pagerAdapter4 by lazy(FeedVideoAdapter(this, 4))
    override val feedList
            get() = pagerAdapter4

    private val navHelper by lazy(FeedVideoAdapter(this, 1))
    private val headerAdapter by lazy(FeedVideoAdapter(this, 3))
    private val tabsAdapter: RecyclerView.Adapter<*> by lazy(FeedVideoAdapter(this, 0))
    private var isFirstLoad = true

    override fun getLayoutResId() = R.layout.layout_video_with_refresh
    override fun getTabKey(): String = tabKey

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        // Tied to the view lifecycle, not the fragment's, so it follows view recreation.
        presenter.bindLifecycleOwner(viewLifecycleOwner)

    }

    override fun attachPager() {
        presenter.applyCachingCookie(viewModel.cookieRepo.cachingCookie)
        pager.apply {
            // Keeps two pages on each side of the current page alive.
            offscreenPageLimit = 2
            adapter = tabsAdapter
            // Unregistering first prevents duplicate callbacks when attachPager runs again.
            unregisterOnPageChangeCallback(attachPagerCallback)
            registerOnPageChangeCallback(attachPagerCallback)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Back is always reported as handled.
        return true
    }

    override fun N0() {
        super.N0()
        val count = feedList.itemCount
        // An empty feed list requests a Refresh.
        if (count == 0) {
            viewModel.onIdle(Refresh)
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

    override fun onTabReselected() {
        navigator.handleReselect()
    }

    override fun setShowBottomBar(show: Boolean) {
        super.setShowBottomBar(show)
        // Hiding the bottom bar also stops any refresh spinner.
        if (!show) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun getScreenName(): ScreenName {
        return screenName
    }

    override val pager: ViewPager2
        get() = binding.pager

    override fun M0() {
        super.M0()
        followViewModel.dispatch(EnableScrollEvent(true))
    }

}
