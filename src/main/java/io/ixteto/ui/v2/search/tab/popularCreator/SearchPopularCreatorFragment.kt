package io.ixteto.ui.v2.search.tab.popularCreator

import app.helpers.LazyValues
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import search.BaseSearchFragment
import gc.observeEffects
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.binding.RecyclerListBindingBase3
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.popularcreator.PopularCreatorAdapterFactory
import app.search.popularcreator.PopularCreatorLazyFactory
import app.search.popularcreator.PopularCreatorViewModel
import app.contracts.ListTouchContract
import app.contracts.ShimmerListener

class SearchPopularCreatorFragment :
    BaseSearchFragment<RecyclerListBindingBase3>(), ListTouchContract, ShimmerListener,
    RecyclerView.OnItemTouchListener {

    companion object {
        const val DEFAULT_INDEX4 = 0
    }

    private val creatorAdapter by lazy { PopularCreatorLazyFactory(this, 1)() }
    private val followAdapter by lazy { PopularCreatorLazyFactory(this, 2)() }
    private val emptyAdapter = lazy { PopularCreatorAdapterFactory.instance() }
    private val footerAdapter by lazy { PopularCreatorLazyFactory(this, 0)() }
    private val viewModel: PopularCreatorViewModel by viewModel()
    private val spacingDecoration by lazy {
        PopularCreatorLazyFactory(
            this,
            3
        )()
    }

    override val layoutId: Int = R.layout.fragment_search_popular_creator

    override fun onViewCreated() {
        super.onViewCreated()
        viewModel.start()
        lifecycleScope.launch { collectWhenStarted() }
        observeEffects(viewModel.eventFlow5)
    }

    override fun setupRecyclerView() {
        binding.recyclerView.apply {
            itemAnimator = null
            LazyValues.setItemDecoration(
                this,
                spacingDecoration
            )
            h(this@SearchPopularCreatorFragment)
        }
        // A one-element list of Unit gives the adapter exactly one row to draw.
        creatorAdapter.submitList(listOf(Unit), null)
    }

    override fun bindBinding(binding: RecyclerListBindingBase3) {
        binding.adapter = footerAdapter
    }

    override fun onPagerReady() {
        viewModel.refresh()
    }

    override fun G0() {
        // cancelScroll runs before the base implementation, not after it.
        cancelScroll()
        super.G0()
    }

    /**
     * Left empty because onInterceptTouchEvent never returns true, and RecyclerView only sends
     * later events here after an intercept.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    /**
     * Every new touch (ACTION_DOWN) stops any running scroll first. Returning false never takes
     * over the gesture, so the list still scrolls and clicks as usual.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            cancelScroll()
        }
        return false
    }

    /**
     * Nothing is tracked per gesture, so there is nothing to reset.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    // Returns null when the list cannot be reached
    override fun getRecyclerView(): RecyclerView? {
        // Any Throwable from the factory becomes null, so callers must handle a missing list.
        return (try {
            PopularCreatorLazyFactory(
                this,
                4
            )()
        } catch (e: Throwable) {
            null
        }) as RecyclerView?
    }
}
