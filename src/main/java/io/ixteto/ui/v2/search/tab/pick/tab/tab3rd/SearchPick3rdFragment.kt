/*
 * A grid tab over a PickViewModel whose sections are built lazily, either by PickAdapterFactory or
 * by PickFactoryLambda with this fragment and an integer kind. When the view is created, the model
 * is started and a collector is launched. setupRecyclerView turns off item animation, adds the
 * spacing decoration and gives the grid a PickSpanSizeLookup. PickFactoryLambda kind 1 gives the
 * bound adapter, kind 2 the decoration and kind 3 the list that cancelScroll returns.
 */
package io.ixteto.ui.v2.search.tab.pick.tab.tab3rd

import app.helpers.LazyValues
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R
import kotlinx.coroutines.launch
import recycler.RecyclerFragment
import app.binding.RecyclerBinding2
import app.search.pick.PickSpanSizeLookup
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.pick3rd.PickAdapterFactory
import search.pick3rd.PickFactoryLambda
import search.pick3rd.PickViewModel
import app.search.pick2.SearchPickAdapter
import app.search.pick2.SearchPickItemListener

class SearchPick3rdFragment : RecyclerFragment<RecyclerBinding2>(), SearchPickItemListener {

    companion object {
        const val DEFAULT_INDEX3 = 0
    }

    val viewModel: PickViewModel by viewModel()

    val emptyStateAdapter by lazy { PickAdapterFactory.ITEM_FACTORY() }
    /**
     * Kept as a Lazy object and read through historyAdapter, which creates it on first access.
     */
    private val loadingAdapter = lazy { PickAdapterFactory.HISTORY_FACTORY() }
    /**
     * Read through concatConfig, and likewise built on first access.
     */
    private val errorAdapter = lazy { PickAdapterFactory.ADAPTER_FACTORY() }
    /**
     * Bound in bindBinding and exposed as pickAdapter; both places cast it to SearchPickAdapter.
     */
    private val itemAdapter by lazy { PickFactoryLambda(this, 1)() }
    private val listAdapter by lazy { PickFactoryLambda(this, 0)() }
    private val footerAdapter by lazy { PickAdapterFactory.COUNT_FACTORY() }

    override fun getLayoutId(): Int = R.layout.fragment_search_pick_3rd

    val spacingDecoration by lazy { PickFactoryLambda(this, 2)() as RecyclerView.ItemDecoration }

    override fun onViewCreated() {
        super.onViewCreated()
        viewModel.start()

        lifecycleScope.launch { collectWhenStarted() }
    }

    override fun setupRecyclerView() {
        binding.list.apply {
            itemAnimator = null

            LazyValues.setItemDecoration(this, spacingDecoration)
        }

        (binding.list.layoutManager as GridLayoutManager).spanSizeLookup = PickSpanSizeLookup(this, 1)
    }

    override fun bindBinding(binding: RecyclerBinding2) {
        binding.adapter = itemAdapter as SearchPickAdapter
    }

    // Returns null when the list cannot be reached
    override fun cancelScroll(): RecyclerView? {
        // Any Throwable from kind 3 becomes null, but the cast sits outside the try, so a result
        // that is not a RecyclerView still throws.
        return (try {
            PickFactoryLambda(this, 3)()
        } catch (e: Throwable) {
            null
        }) as RecyclerView?
    }

    override fun disableViewPagerInput() {
        viewModel.reset()
    }

    // The sections under the names the tab's builders and collectors read: the winners, the
    // history rows, the shared view types.
    val pickAdapter get() = itemAdapter as SearchPickAdapter
    val historyAdapter get() = loadingAdapter.value
    val concatConfig get() = errorAdapter.value

    /** A winner tapped in the history: their profile opens. */
    override fun onItemClick(profileId: Int) = com.bumptech.glide.NavigationHelpers.openProfile(this, profileId, null, null)
}
