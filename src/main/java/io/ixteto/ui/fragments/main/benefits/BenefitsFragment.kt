/*
 * Shows the benefits tab: a list of benefit entries, a hint about how to earn points, and the
 * shared bottom navigation. BenefitsViewModel is started in onSetupArguments and again on
 * pull-to-refresh. observeFlows collects its benefits, refreshing and shortcuts flows, plus two
 * points collectors, on the view lifecycle scope, so they end with the view. Clicks go straight to
 * view-model callbacks. The PlaybackCallback hooks either reset the list and motion layout or log
 * and open another tab.
 */
package io.ixteto.ui.fragments.main.benefits

import android.os.Bundle
import app.benefits.BenefitsViewModel
import app.event.list.EventAdapter as BenefitsAdapter
import app.benefits.BenefitsMissionLauncher
import app.benefits.BenefitsPointsCollector
import app.benefits.collectPoints
import com.bumptech.glide.setOnSingleClickListener as setOnDebouncedClick
import app.binding.MainContentBinding
import decoration.SpaceDecorationFactory
import app.main.ui.BaseBindingFragment
import fragmentext.handleStreamMessage
import fragmentext.viewLifecycleScope
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import io.ixteto.util.recyclerview.model.VerticalSpaceType
import navigation.logTabSelected
import kotlinx.coroutines.launch
import navigation.openTab
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.PlaybackCallback
import themeext.isNightMode
import extensions.applyDecoration as setItemDecoration
import viewext.setTextRes

class BenefitsFragment : BaseBindingFragment<MainContentBinding>(), PlaybackCallback {
    override val screenName = ScreenName.BENEFITS

    val viewModel: BenefitsViewModel by viewModel()

    /**
     * Lazy, so the adapter is built when onContentReady or the benefits collector first reads it;
     * the cast fails at that read if the launcher returns another type.
     */
    private val adapter = lazy {
        BenefitsMissionLauncher(this, 0)() as BenefitsAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_benefits
    }

    override fun shouldRetainOnDestroy(): Boolean {
        return false
    }

    override fun onSetupArguments() {
        viewModel.start()
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        val userId = userInfo.userId

        binding.apply {
            // A null userId means the user is logged out and gets the login prompt. A to-be-celeb
            // user gets the celeb text, and everyone else gets the level-one text. The null check
            // comes first, so isTobeCeleb is only consulted for logged-in users.
            textHowToGetPoint.setTextRes(
                when {
                    userId == null -> R.string.benefit_no_login
                    userInfo.isTobeCeleb() -> R.string.benefit_wte_tobe_celeb
                    else -> R.string.benefit_wte_lv_1
                }
            )
        }
    }

    override fun onDataReady() {
        binding.apply {
            navItemOne.root.setOnDebouncedClick { viewModel.onLiveClick() }
            navItemThree.root.setOnDebouncedClick { viewModel.onUploadClick() }
            navItemFour.root.setOnDebouncedClick { viewModel.onMeClick() }
            navItemTwo.root.setOnDebouncedClick { viewModel.onCelebClick() }
            rootLayout.setOnDebouncedClick { viewModel.onRootClick() }
        }
    }

    override fun onContentReady() {
        binding.apply {
            val adapter = adapter.value
            recyclerView.apply {
                this.adapter = adapter
                itemAnimator = null
                setItemDecoration(
                    SpaceDecorationFactory.create(
                        requireContext(),
                        R.dimen.dp20,
                        VerticalSpaceType.BETWEEN_ONLY
                    )
                )
            }

            // Refresh only restarts the view model; the spinner is turned off by the refreshing
            // flow collected in observeFlows, not here.
            swipeRefresh.setOnRefreshListener { viewModel.start() }

            bottomNavigation.apply {
                // The navigation bar is activated only when the device is not in night mode.
                setActivated(requireContext().isNightMode.not())
                setActiveTab("benefits")
                setListener(this@BenefitsFragment)
            }
        }
    }

    override fun onPlaybackError(tag: String) {
        // Returns the screen to its top: the list jumps to its first item and the motion layout
        // goes back to its start state.
        binding.recyclerView.scrollToPosition(0)
        binding.motionLayout.transitionToStart()
    }

    override fun onPlaybackStopped(tag: String) {
        // The tab choice is logged before the navigator opens that tab.
        logTabSelected(tag)
        navigator.openTab(tag)
    }

    override fun observeFlows() {
        super.observeFlows()

        viewLifecycleScope.launch {
            // Each new benefits list is submitted together with a commit callback object bound to
            // this fragment.
            viewModel.benefits.collect { adapter.value.submitList(it, app.runnable.IntroduceObserver(this@BenefitsFragment, 16)) }
        }

        viewLifecycleScope.launch {
            viewModel.refreshing.collect { binding.swipeRefresh.isRefreshing = it }
        }

        handleStreamMessage(viewModel.eventFlow)

        viewLifecycleScope.launch {
            viewModel.shortcuts.collect { openShortcut(it) }
        }

        // The user's points in the subtitle, and the to-be-celeb period on the bottom bar.
        viewLifecycleScope.launch { collectPoints() }
        viewLifecycleScope.launch { BenefitsPointsCollector(this@BenefitsFragment)(this) }
    }

    override fun checkLoginState() {
        // When the login state is checked, this screen just navigates back.
        navigator.goBack()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
