/*
 * Base search page that builds its adapters and decoration on demand, attaches them to the bound
 * list and collects view model flows. History and suggestion lists are collected while the
 * lifecycle is at least CREATED. The debounced query is collected only while RESUMED.
 * repeatOnLifecycle cancels and restarts each collector as the lifecycle crosses those states.
 * collectResultsJob writes currentQuery, and saveHistoryItem reads it to decide whether history is
 * saved.
 */
package app.search.browser3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.ListScreenBinding
import app.decoration.SpacingItemDecoration
import app.main.ui.BaseBindingFragment
import app.privacy.jobs.FragmentActivityProvider as OwnerProducer
import app.search.browser.SearchViewModel
import app.search3.SearchItemListener
import extensions.applyDecoration as setItemDecoration
import app.hashtag.FragmentViewModelLazy as ViewModelLazyInitializer
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.th.R
import kotlinx.coroutines.launch
import search.action.AddHistoryAction
import kotlin.LazyThreadSafetyMode

abstract class SearchBrowserFragment : BaseBindingFragment<ListScreenBinding>(), SearchItemListener {

    /**
     * Unsynchronized lazy, so read it only from the main thread.
     */
    val eventDispatcher: SearchViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, OwnerProducer(5, this), null, 29),
    )

    val itemAdapter by lazy(ComponentFactory(this, 1))
    val loadingAdapter by lazy(AdapterFactory.INSTANCE_DECORATION)
    val adapterConfig by lazy(AdapterFactory.INSTANCE_LAYOUT)
    /**
     * Building this pulls in adapterConfig, itemAdapter and loadingAdapter through
     * ComponentFactory kind 0.
     */
    val concatAdapter by lazy(ComponentFactory(this, 0))
    var currentQuery: String = ""
    val itemDecoration by lazy(ComponentFactory(this, 2))

    abstract val viewModel: SearchBrowserViewModel

    fun saveHistoryItem(item: SearchHistoryItem) {
        // Nothing is saved while no non-blank query has been searched.
        if (currentQuery.isNotBlank()) {
            (eventDispatcher as SearchViewModel).sendAction(AddHistoryAction(item))
        }
    }

    final override fun observeFlows() {
        super.observeFlows()

        // Runs before the collectors launch, so the view model has started before its flows are
        // read.
        viewModel.onInit()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { collectHistoryJob() }
                launch { collectSuggestionsJob() }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { collectResultsJob() }
            }
        }
    }

    final override fun onContentReady() {
        binding!!.recyclerView.apply {
            // No item animator, so each submitted list replaces rows without change animations.
            itemAnimator = null
            setItemDecoration(itemDecoration as SpacingItemDecoration)
        }
    }

    final override fun onBindingReady(binding: ListScreenBinding) {
        binding.apply {
            adapter = concatAdapter as ConcatAdapter
        }
    }

    final override fun getLayoutId(): Int = R.layout.fragment_search_browser_page

    final override fun shouldHandleBackPress(): Boolean = false
}
