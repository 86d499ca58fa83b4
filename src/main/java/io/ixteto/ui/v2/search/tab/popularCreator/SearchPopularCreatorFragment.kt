/*
 * A search tab that lists popular creators over a PopularCreatorViewModel, with its adapters, its
 * decoration and the list itself built by PopularCreatorLazyFactory from this fragment and an
 * integer kind. observeFlows starts the model, launches a collector and observes eventFlow5.
 * onBindingReady binds the kind 0 ConcatAdapter, and onContentReady sets up the list and fills the
 * header with one row. The fragment is also the list's touch listener: it calls cancelScroll at
 * the start of each gesture and again before the view is destroyed, and onPagerReady asks the
 * model to refresh.
 */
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
import androidx.recyclerview.widget.ConcatAdapter
import app.contracts.PopularCreatorAdapter
import app.contracts.PopularCreatorHeaderAdapter
import com.bumptech.glide.NavigationHelpers
import search.pick.ClickListener

class SearchPopularCreatorFragment :
    BaseSearchFragment<RecyclerListBindingBase3>(), ListTouchContract, ShimmerListener,
    RecyclerView.OnItemTouchListener {

    companion object {
        const val DEFAULT_INDEX4 = 0
    }

    /**
     * These Lazy objects are exposed as Java fields and built on first read. The header gets a
     * single Unit row in onContentReady, and followAdapter's value is handed to ClickListener in
     * onClickDate.
     */
    @JvmField val creatorAdapter = lazy { PopularCreatorLazyFactory(this, 1)() as PopularCreatorHeaderAdapter }
    @JvmField val followAdapter = lazy { PopularCreatorLazyFactory(this, 2)() as PopularCreatorAdapter }
    private val emptyAdapter = lazy { PopularCreatorAdapterFactory.instance() }
    private val footerAdapter by lazy { PopularCreatorLazyFactory(this, 0)() as ConcatAdapter }
    val viewModel: PopularCreatorViewModel by viewModel()
    private val spacingDecoration by lazy {
        PopularCreatorLazyFactory(
            this,
            3
        )() as RecyclerView.ItemDecoration
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_popular_creator

    override fun observeFlows() {
        super.observeFlows()
        viewModel.start()
        lifecycleScope.launch { collectWhenStarted() }
        observeEffects(viewModel.eventFlow5)
    }

    override fun onContentReady() {
        // binding!! throws if the view is gone, so this must run while the binding is set.
        binding!!.recyclerView.apply {
            itemAnimator = null
            LazyValues.setItemDecoration(
                this,
                spacingDecoration
            )
            // this@ names the fragment, because inside apply the receiver this is the
            // RecyclerView.
            addOnItemTouchListener(this@SearchPopularCreatorFragment)
        }
        creatorAdapter.value.submitList(listOf(Unit), null)
    }

    override fun onBindingReady(binding: RecyclerListBindingBase3) {
        binding.adapter = footerAdapter
    }

    override fun onPagerReady() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        cancelScroll()
        super.onDestroyView()
    }

    /** The ranking's rules, in a dialog (ClickListener kind 1). */
    override fun onClickDate() {
        ClickListener(1, followAdapter.value).invoke(null)
    }

    override fun onClickItem(creatorId: Int?) {
        // Null ids are ignored; a non-null id opens that profile.
        if (creatorId != null) NavigationHelpers.openProfile(this, creatorId, null, null, 6)
    }

    /**
     * Left empty because onInterceptTouchEvent always returns false, so RecyclerView never routes
     * events here.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            cancelScroll()
        }
        // Returning false leaves scrolling and clicks to the list itself.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    // Returns null when the list cannot be reached
    override val recyclerView: RecyclerView? get() {
        // Any Throwable from kind 4 becomes null; the cast is outside the try.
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
