/*
 * Shows a profile's followers and following lists as two pager tabs. The intent supplies the
 * profile id, the starting tab and the title. The starting tab is stored in both the view model
 * and the binding, and the view model is initialized last. Once the views exist, each non-null
 * profile state from the view model is handed to FollowCountsUpdater. Every resume dispatches
 * RefreshProfile, so the data is reloaded whenever the screen comes back into view.
 */
package io.ixteto.ui.v2.videogrid.profile.follow

import android.view.View
import search.pick.ClickListener
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import activitybase.BaseBindingActivity as AuthHost
import com.bumptech.glide.ViewHelpers
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.BaseMainTabsBinding
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile2.ProfilePagerAdapter
import app.profile2.ProfileViewModel
import app.profile2.FollowCountsUpdater
import app.profile2.RefreshProfile

class ProfileFollowActivity : AuthHost<BaseMainTabsBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_profile_follow

    private val viewModel: ProfileViewModel by viewModel()

    private val pagerAdapter by lazy { ProfilePagerAdapter(supportFragmentManager, lifecycle) }

    override fun initData() {
        // A missing extra gives 0, which still goes to the view model unchecked.
        val profileId = intent.getIntExtra("PROFILE_ID", 0)
        // "IS_FOLLOWING_TAB" = true selects page 1 (following); false or absent selects page 0
        // (followers).
        val initialPage = if (intent.getBooleanExtra("IS_FOLLOWING_TAB", false)) 1 else 0
        viewModel.profileId = profileId
        viewModel.tabIndex = initialPage
        // onBindingReady ran before this step and gave the binding the page's default: the pager shows this page.
        (binding as BaseMainTabsBinding).tabIndex = initialPage
        viewModel.initialize()
    }

    override fun initViews() {
        with(binding as BaseMainTabsBinding) {
            viewPager.adapter = pagerAdapter

            // The tab callback is empty, so the mediator only creates one tab per pager page;
            // their labels are set after attach.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { _, _ -> }.attach()

            // The tabs exist only after attach, and the safe call skips the label if the adapter
            // has fewer pages.
            tabLayout.getTabAt(INITIAL_PAGE)?.text = getString(R.string.followers)
            tabLayout.getTabAt(INITIAL_PAGE + 1)?.text = getString(R.string.following_title)

            ViewHelpers.setOnSingleClickListener(tabAdapter.btnBack, 0L, ClickListener(11, this@ProfileFollowActivity) as (View) -> Unit, 3)
        }

        // Back always closes the screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    companion object {
        /**
         * Page 0 is followers and page 1 is following, matching the mapping in initData.
         */
        private const val INITIAL_PAGE = 0
    }

    override fun onBindingReady(binding: BaseMainTabsBinding) {
        with(binding) {
            tabIndex = viewModel.tabIndex

            // The title is empty when no nickname was passed.
            title = intent.getStringExtra("NICK_NAME") ?: ""
        }
    }

    override fun afterViewsReady() {
        lifecycleScope.launch {
            // Null states are skipped; the collection lasts as long as the activity's lifecycle
            // scope.
            viewModel.state.collect { profile -> profile?.let { FollowCountsUpdater(it, this@ProfileFollowActivity) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, right after the view model is initialized.
        viewModel.dispatch(RefreshProfile.INSTANCE)
    }
}
