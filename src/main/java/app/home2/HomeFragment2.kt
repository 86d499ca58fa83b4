/*
 * Hosts the home screen: a pager of feed tabs tied to a tab layout, a bottom navigation bar, a
 * rolling text view and an optional booster animation. setupViewModel wires the pager and, once
 * per newly seen signed-in profile, starts account work on the app view model. observeFlows starts
 * the home view model's load and two lifecycle-bound collectors. Playback callbacks either
 * reselect the current tab or go to the bottom navigator, and handleEffect toggles pager swipe or
 * jumps to page 0. The screen is kept on only between onResume and onPause.
 */
package app.home2

import ui.pager.TabsPagerAdapter
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.prefs2.AuthLocalRepoImpl
import app.main.ui.BaseBindingFragment
import app.binding.MainTabsBinding2
import com.google.android.material.tabs.TabLayoutMediator
import app.home2.TabSwitchClick
import navigation.BottomTabNavigator
import io.ixteto.core.data.model.ScreenName
import io.ixteto.data.repo.local.secure.SecurePrefs as SecureLocalRepoImpl
import io.ixteto.th.R
import app.feed2.FeedFragment
import io.ixteto.util.customview.rolling.strategy.Direction
import kotlinx.coroutines.launch
import app.player.PlaybackCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.loader.ModuleLoaderBase
import tabs.TabTitleStrategy

class HomeFragment2 : BaseBindingFragment<MainTabsBinding2>(),
    PlaybackCallback {

    companion object {
        internal const val INITIAL_TAB = 0

        /** The screen's binding, as the Java collectors of its RESUMED block read it. */
        @JvmStatic
        fun getBinding(fragment: HomeFragment2): MainTabsBinding2 = fragment.binding
    }

    /**
     * Built on first use. Its fragments list is indexed by pager position in onPlaybackError.
     */
    private val pagerAdapter by lazy { TabsPagerAdapter(this) }

    override val screenName: ScreenName = ScreenName.HOME

    override val trackable = true

    internal val feedViewModel: HomeViewModel by viewModel()

    /**
     * With active still unset, showLoading(true) is dropped, and the first showLoading(false) only
     * sets active to true without calling super. Every later call passes through.
     */
    override fun showLoading(isShowing: Boolean) {
        val binding = binding!!
        // Until the layout is marked active, a hide request only marks it active
        if (binding.active != true) {
            if (!isShowing) {
                binding.active = true
            }
        } else {
            super.showLoading(isShowing)
        }
    }

    override fun onPlaybackError(tag: String) {
        // Only the "home" tag reacts. It reselects the fragment at the pager's current position,
        // and the cast assumes that page is a FeedFragment.
        if (tag == "home") {
            kotlin.jvm.internal.m_2.Z0(this, tag)
            val fragment = pagerAdapter.fragments[binding!!.pager.currentItem]
            (fragment as FeedFragment<*>).onTabReselected()
        }
    }

    override fun onPlaybackStopped(tag: String) {
        kotlin.jvm.internal.m_2.Z0(this, tag)
        // Unlike onPlaybackError, this passes every tag on to the bottom navigator.
        BottomTabNavigator.navigate(this, tag)
    }

    override fun onPause() {
        // Pairs with onResume: the screen stays awake only while this fragment is resumed.
        binding!!.root.keepScreenOn = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.keepScreenOn = true
    }

    override fun onDataReady() {
        val binding = binding!!
        binding.bottomNav.apply {
            setBackgroundResource(R.color.black)
            setActiveTab("home")
            setListener(this@HomeFragment2)
        }
        // Clicks on the top layout go to TabSwitchClick, which is built with this binding.
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.layoutTop, 0L, TabSwitchClick(binding, 4), 3)

        val direction = Direction.SCROLL_UP
        val charStrategy = ModuleLoaderBase.createDefault()

        // The strategy and interpolator are set before start so that the first animation uses
        // them.
        with(binding.rollingView) {
            setCharStrategy(charStrategy)
            setAnimationInterpolator(AccelerateDecelerateInterpolator())
            start()
        }

        // The booster animation plays only when secure() returns true.
        if (appViewModel.secure()) {
            ow.LottieAnimations.playRaw(binding.boosterAnimation, R.raw.booster)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_home_feed

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        val app = appViewModel
        // A signed-out user skips all of the profile-change work.
        if (app.isLoggedIn2()) {
            val secureRepo = app.secureLocalRepo as SecureLocalRepoImpl
            // Only react when the signed-in profile differs from the last one seen
            if (app.lastProfileId != secureRepo.profileId) {
                app.lastProfileId = secureRepo.profileId
                val cachingMyProfile = (app.authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()
                val registerDateTime = cachingMyProfile?.registerDateTime
                // The countdown needs both the matching watch type and a non-empty register date.
                // A missing cached profile gives a null date, so the countdown is skipped.
                if (app.getWatchToEarnType() == "TO_BE_CELEB" && !registerDateTime.isNullOrEmpty()) {
                    app.startCountdown(registerDateTime)
                }
                // This runs for every newly seen profile, whatever the watch type.
                app.startAxtechToken()
            }
        }
        with(binding!!) {
            // The pager neither saves nor restores its own state. It keeps up to three pages on
            // each side of the current one alive.
            pager.isSaveEnabled = false
            pager.offscreenPageLimit = 3
            pager.adapter = pagerAdapter

            // Attached after the adapter is set, because TabLayoutMediator.attach throws if the
            // ViewPager2 has no adapter.
            TabLayoutMediator(
                tabLayout,
                pager,
                TabTitleStrategy(29)
            ).attach()

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(dividerBottom, 0L, PageSwitchClick(this, 0), 3)
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(divider, 0L, PageSwitchClick(this, 1), 3)
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        // The home view model's load starts before either collector is launched.
        feedViewModel.load()

        lifecycleScope.launch {
            // Runs in lifecycleScope, so both collectors are cancelled when the fragment's
            // lifecycle is destroyed.
            RepeatOnResumedCoroutine(this@HomeFragment2).invoke(this)
        }

        lifecycleScope.launch {
            HomeLifecycleCollector(this@HomeFragment2).run()
        }
    }

    /**
     * The home view model's effects (EffectCollector kind 3): the home tabs' swipe turned on or off (the following
     * tab's creators carousel takes the swipe), the Recommend tab opened (the carousel's closing card).
     */
    fun handleEffect(effect: FollowEvent) {
        // Any other FollowEvent type falls through without effect.
        when (effect) {
            is EnableScrollEvent -> binding!!.pager.isUserInputEnabled = effect.isEnabled
            is OpenRecommendEvent -> binding!!.pager.currentItem = 0
        }
    }
}
