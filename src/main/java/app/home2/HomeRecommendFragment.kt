/*
 * Recommended-feed tab built on FeedFragment: a ViewPager2 of feed pages with swipe-to-refresh.
 * Reselecting the tab or pulling to refresh resets the feed loader and dispatches GetFeeds. The
 * view models and the player are resolved lazily. setup wires the pager once the binding exists,
 * and observeFlows starts the loader and asks for the first page. Onboarding steps run only while
 * the secure prefs still flag onboarding.
 */
package app.home2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.feed9.FeedVideoAdapter as FeedPagerAdapter
import app.binding.SwipePagerBinding
import app.player.VideoPlayer
import app.cookie.CookieLocalRepo as CookieRepository
import app.feed.action.GetFeeds
import app.feed2.FeedFragment
import app.feed.action.FeedViewModel
import app.main.ui.FragmentActivityProvider
import app.main.ui.ViewModelLazyFactory
import feed.AppViewModel as OnboardingViewModel
import app.feed.action.FeedAction
import app.ui.observeUiEvents
import io.ixteto.core.data.model.ScreenName
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.th.R
import kotlinx.coroutines.launch

/**
 * Home feed screen for recommended content.
 */
class HomeRecommendFragment : FeedFragment<SwipePagerBinding>() {
    /**
     * Synchronized lazy: each instance is resolved once through InstanceLookup with
     * LookupParameters(5), with index 2 here and 1 for presenter.
     */
    override val viewModel: FeedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InstanceLookup(this, LookupParameters(5), 2).invoke() as FeedViewModel
    }
    override val presenter: VideoPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InstanceLookup(this, LookupParameters(5), 1).invoke() as VideoPlayer
    }
    override val mainViewModel: FeedLoader by lazy {
        HomeRecommendLazyValues(this, 1).invoke() as FeedLoader
    }
    /**
     * These NONE lazies are not synchronized, so they must only be read from one thread. Each is
     * built through ViewModelLazyFactory with a matching index, 10 or 11.
     */
    private val refreshController: FollowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(this, FragmentActivityProvider(10, this), 10).invoke() as FollowViewModel
    }
    internal val onboardingPresenter: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(this, FragmentActivityProvider(11, this), 11).invoke() as OnboardingViewModel
    }

    override val layoutResId: Int
        get() = R.layout.layout_video_with_refresh

    override val feedList: FeedPagerAdapter by lazy {
        HomeRecommendLazyValues(this, 0).invoke() as FeedPagerAdapter
    }

    override val pageKey: String = "home_recomm"

    override val screenName: ScreenName = ScreenName.HOME_RECOMMEND

    /**
     * Throws a NullPointerException if read before the view is bound or after it is released.
     */
    override val viewPager: ViewPager2
        get() = binding!!.viewPager


    override fun setup() {
        // The player is given the cookie repository's caching cookie before the pager gets its
        // adapter.
        presenter.setCachingCookie((mainViewModel.cookieRepository as CookieRepository).cachingCookie)
        val pager = binding!!.viewPager
        // Keeps two pages on each side of the current one attached.
        pager.setOffscreenPageLimit(2)
        pager.setAdapter(feedList)
        // Unregistering first keeps a repeated setup from registering the same callback twice.
        pager.unregisterOnPageChangeCallback(pagerAdapter)
        pager.registerOnPageChangeCallback(pagerAdapter)
        // Pull-to-refresh reuses the reselect path, so both reset the loader and request feeds.
        binding!!.refreshLayout.setOnRefreshListener { onTabReselected() }
    }

    override fun setShowBottomBar(show: Boolean) {
        if (show) {
            refreshController.show()
        } else {
            refreshController.hide()
            // Hiding the bar reports the feed as loaded to onboarding, but only while onboarding
            // is pending, and always stops the refresh spinner.
            if ((onboardingPresenter.prefs as SecurePrefs).showOnBoarding) {
                onboardingPresenter.onFeedLoaded()
            }
            binding!!.refreshLayout.isRefreshing = false
        }
    }

    override fun onFeedDisplayed() {
        if ((onboardingPresenter.prefs as SecurePrefs).showOnBoarding) {
            // This coroutine is tied to the fragment's lifecycle, not the view's.
            // scrollCoordinatesUpdater reads the binding after its delay.
            lifecycleScope.launch {
                scrollCoordinatesUpdater(this@HomeRecommendFragment)
            }
        }
    }

    override fun onPageChanged(position: Int) {
        // Fires only when the prefs allow it, the first page is shown and the adapter holds
        // exactly two pages. For example, swiping back to position 0 of a two-page feed sends the
        // request.
        if ((sharedViewModel.prefs as SecurePrefs).showPointAnimation && position == 0 && feedList.pageCount == 2) {
            refreshController.send(PointAnimationRequest)
        }
    }

    override fun setupViewModel(intState: Bundle?) {
        super.setupViewModel(intState)
        // The player follows viewLifecycleOwner, so it is bound to the view rather than to the
        // fragment.
        presenter.bindLifecycleOwner(viewLifecycleOwner)
    }

    override fun onTabReselected(): Boolean {
        // The reset runs before the dispatch, so GetFeeds starts from a cleared loader. The method
        // returns true to report the reselect as handled.
        mainViewModel.reset()
        mainViewModel.dispatch(GetFeeds.INSTANCE)
        return true
    }

    override fun observeFlows() {
        super.observeFlows()
        // The loader's UI events are observed before the loader is started.
        observeUiEvents(mainViewModel.uiEvents)
        // The tab's loader takes its intents (reselect, next page) once started; its first page loads as the other
        // feed screens' do (loadFeeds).
        mainViewModel.start()
        mainViewModel.loadFeeds()
        /* Left out: the three collectors this ran on CREATED (InitCoroutine.java launches CollectStateLambda,
           CollectFlowLambda and CollectUiFlowLambda over a ScreenViewModel) are lost with their classes; the
           feed's state reaches the pager through FeedFragment's StateCollector.
        lifecycleScope.launch {
            lifecycleCreatedCollector(this@HomeRecommendFragment)
        }
        */
    }

    override fun checkLoginState() {
        // On this screen any login check simply navigates back.
        getNavigator().navigateBack()
    }
}
