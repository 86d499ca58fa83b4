/*
 * Shows the home tabs in a pager the user cannot swipe. After the base setup, setupViewModel turns
 * off state saving, sets an offscreen limit of three and attaches the adapter held in
 * pagerAdapter. Both lazy properties are built by HomeTabProvider. The second must yield a
 * FancPointsViewModel, which shouldSetupOnViewCreated starts before returning true.
 */
package io.ixteto.ui.v2.home

import android.os.Bundle
import app.main.ui.BaseBindingFragment
import app.binding.PagerBinding
import app.home2.FancPointsViewModel
import app.home2.HomeTabProvider
import io.ixteto.th.R
import pagers.HomePagerAdapter

class HomeFragment : BaseBindingFragment<PagerBinding>() {

    val pagerAdapter: Lazy<Any?> = lazy(HomeTabProvider(this, 0))

    val navigationHelper: Lazy<Any?> = lazy(HomeTabProvider(this, 1))

    override fun getLayoutId(): Int {
        return R.layout.fragment_home2
    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        binding!!.setupViewModel()
    }

    override fun shouldSetupOnViewCreated(): Boolean {
        (navigationHelper.value as FancPointsViewModel).start()
        return true
    }

    private fun PagerBinding.setupViewModel() {
        pager.isSaveEnabled = false
        pager.setUserInputEnabled(false)
        pager.setOffscreenPageLimit(3)
        pager.setAdapter(pagerAdapter.value as HomePagerAdapter)
    }
}
