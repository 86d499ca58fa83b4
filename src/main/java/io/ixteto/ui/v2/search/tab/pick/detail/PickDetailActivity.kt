/*
 * Hosts a tabbed pick detail screen: a ViewPager2 fed by a lazily built adapter, linked to a
 * TabLayout and opened on an initial tab index. The focus date from the intent goes to the view
 * model in onCreate. restoreState then sets up the pager, the tabs and the click handlers.
 */
package io.ixteto.ui.v2.search.tab.pick.detail

import android.os.Bundle
import app.actions.AuthHost
import app.binding.TabPagerBinding
import app.events.PickDetailLazyProvider
import app.events.PickTabClickListener
import app.ui.listener.ClickHandler
import app.ui2.OnboardingPagerAdapter
import com.bumptech.glide.ViewHelpers
import com.google.firebase.inappmessaging.internal.TabTitlesAndInsets
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import tj.PageChangeListener
import com.google.android.material.tabs.TabLayoutMediator

class PickDetailActivity : AuthHost() {

    /**
     * All three values come from PickDetailLazyProvider and are built only when first read.
     */
    private val viewModel: PickDetailViewModel by lazy(PickDetailLazyProvider(this, 2))
    private val pagerAdapter: OnboardingPagerAdapter by lazy(PickDetailLazyProvider(this, 0))
    private val initialTabIndex: Int by lazy(PickDetailLazyProvider(this, 1))

    override fun getLayoutId() = R.layout.activity_pick_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the caller passed no date.
        viewModel.focusDate = intent.getStringExtra("FOCUS_DATE")
    }

    override fun restoreState(state: Bundle?) {
        val tabBinding = binding as TabPagerBinding
        
        ViewHelpers.setOnSingleClickListener(tabBinding.contentOwner.btnBack, 0L, ClickHandler(this, 25), 3)

        val pager = tabBinding.viewPager
        // The adapter must be set before attach, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        pager.adapter = pagerAdapter

        val tabStrategy = TabTitlesAndInsets(13)
        TabLayoutMediator(tabBinding.tabLayout, pager, tabStrategy).attach()

        // Jumps to the page without animation, after attach so that the selected tab follows the
        // page.
        pager.setCurrentItem(initialTabIndex, false)

        tabBinding.separatorView.setOnClickListener(PickTabClickListener(this, tabBinding, 0))
        tabBinding.indicatorView.setOnClickListener(PickTabClickListener(this, tabBinding, 1))

        pager.registerOnPageChangeCallback(PageChangeListener(2, this, tabBinding))
    }
}
