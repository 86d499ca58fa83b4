/*
 * Hosts a pager of sub-tabs with its own tab bar. initView connects the pager and the titles, and
 * initListener then adds the tab and page listeners and an item decoration. refreshCurrentTab and
 * scheduleScroll both find the selected sub-tab's fragment by its tab position and act only once
 * it is initialized. When the parent is a SearchMainFragment, each refreshEvent it emits refreshes
 * the shown sub-tab, as does onPagerReady.
 */
package io.ixteto.ui.v2.search.tab.pick

import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentSearchPickBinding
import decoration.PickTabItemDecoration
import io.ixteto.th.R
import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.launch
import paging.PageSelectedCallback
import app.today.TodayPagerAdapter
import search.BaseSearchFragment as BaseSearchPickFragment
import app.search.browser.TabSelectedHandler
import app.search.pick3.getPickFragment

class SearchPickFragment : BaseSearchPickFragment<FragmentSearchPickBinding>() {

    val pagerAdapter by lazy { TodayPagerAdapter(this) }

    private val itemDecoration by lazy { PickTabItemDecoration(this) }


    override fun initView() {
        val pager = binding!!.pickViewPager
        pager.adapter = pagerAdapter
        // The value is read once here, so tabs added later do not raise the limit.
        pager.offscreenPageLimit = pagerAdapter.todayTabs.value.lastIndex

        viewext.removeOverScroll(pager)

        TabLayoutMediator(binding!!.tabLayout, pager, androidx.fragment.app.c0_2(this, 0)).attach()
    }

    override fun initListener() {
        val pickBinding = binding!!
        pickBinding.tabLayout.addOnTabSelectedListener(TabSelectedHandler(pickBinding, this, 2))

        val pager = pickBinding.pickViewPager
        // A ViewPager2's first child is its inner RecyclerView, so the decoration applies to the
        // page items; get throws IndexOutOfBoundsException if the pager has no child.
        val currentTabRecyclerView: RecyclerView? = pager[0] as? RecyclerView
        // The callback runs only when the child is not a RecyclerView, because addItemDecoration
        // returns a non-null Unit.
        currentTabRecyclerView?.addItemDecoration(itemDecoration) ?: onRecyclerViewNotFound()

        pager.registerOnPageChangeCallback(PageSelectedCallback(this, 2))

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_pick
    }

    override fun shouldRetainOnDestroy(): Boolean {
        return false
    }

    override fun refreshCurrentTab() {
        val currentFragment = pagerAdapter.getFragment(binding!!.tabLayout.selectedTabPosition)
        if (currentFragment.isFragmentInitialized()) {
            currentFragment.getPickFragment().refresh()
        }
    }

    /**
     * view.post defers the scroll until the view's queued work has run, and the runnable is kept
     * in scrollRunnable; runCatching drops any exception thrown while posting.
     */
    override fun scheduleScroll() {
        val currentFragment = pagerAdapter.getFragment(binding!!.tabLayout.selectedTabPosition)

        if (currentFragment.isFragmentInitialized()) {
            val fragment = currentFragment.getPickFragment()
            fragment.getRecyclerView()?.let { view ->
                fragment.scrollJob?.cancel()
                runCatching {
                    view.post(Runnable { fragment.scrollToTop(view) }.also { fragment.scrollRunnable = it })
                }
            }
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        // The page a link asked for (the main screen's navigator), while the tab is resumed.
        lifecycleScope.launch { app.search.SearchPickResumeCollector(this@SearchPickFragment)(this) }
        // The cast fails quietly for any other parent, so the coroutine ends at once; otherwise it
        // collects for the lifetime of lifecycleScope, including while the fragment is stopped.
        lifecycleScope.launch {
            (parentFragment as? SearchMainFragment)?.viewModel?.refreshEvent?.collect {
                refreshCurrentTab()
            }
        }
    }

    /** The pager shows its pages: the shown tab loads again. */
    override fun onPagerReady() = refreshCurrentTab()
}
