/*
 * Shows a points screen whose pager pages change through tabs and header views, not swiping, and
 * which can open on a chosen page from an intent extra. restoreState wires the back button, pager,
 * tab mediator and the two header listeners, then checks "init_page_key" from the launching
 * intent. onNewIntent handles the same key for intents sent to the running instance. Moves to the
 * level page go through a logged-in check. Each resume sends a tracking event.
 */
package io.ixteto.ui.fragments.main.benefits.point

import android.content.Intent
import android.os.Bundle
import lz.f0_2
import androidx.fragment.app.f_2
import base.BaseActivity
import com.bumptech.glide.NavigationHelpers
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inappmessaging.internal.TabTitlesAndInsets
import app.binding.ViewPagerBinding
import app.binding.TabsBinding2
import base.getBinding
import events.EventAction
import io.ixteto.th.R
import pager.PagerAdapter as PointPagerAdapter
import point.ui.PointClickListener
import point.ui.PointPagerFactory
import point.ui.PointTabSwitcher

class PointActivity : BaseActivity() {

    /**
     * Built on first use, so restoreState can attach it; the factory result is cast to the pager
     * adapter type.
     */
    private val pagerAdapter: PointPagerAdapter by lazy { PointPagerFactory(this, 1)() as PointPagerAdapter }

    override fun getLayoutId(): Int = R.layout.activity_point

    override fun restoreState(savedInstanceState: Bundle?) {
        val binding = getBinding() as TabsBinding2

        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.contentHolder.btnBack, 0L, f_2(this, 17), 3)

        with(binding.pager) {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through the tab layout and the click listeners
            // below.
            isUserInputEnabled = false
        }

        TabLayoutMediator(binding.tabLayout, binding.pager, TabTitlesAndInsets(11)).attach()

        // Both views share PointClickListener; the last argument (1 for bottom, 0 for top) selects
        // the behaviour.
        binding.bottomView.setOnClickListener(
            PointClickListener(this, binding, 1)
        )

        binding.topView.setOnClickListener(
            PointClickListener(this, binding, 0)
        )

        if (intent.getStringExtra("init_page_key") == "init_page_level") {
            NavigationHelpers.runIfLoggedIn(this, null, null, null, null, PointTabSwitcher(binding, 1), 15)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads the extra from the new intent; getIntent() keeps returning the launching intent
        // because setIntent is not called.
        val initPage = intent?.getStringExtra("init_page_key")
        if (initPage == "init_page_earned") {
            (getBinding() as ViewPagerBinding).pager.setCurrentItem(0, false)
            return
        }
        if (initPage == "init_page_level") {
            NavigationHelpers.runIfLoggedIn(this, null, null, null, null, PointPagerFactory(this, 0), 15)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen is tracked again.
        f0_2.trackEvent(EventAction(session().trackingInfo(), 3))
    }

}
