/*
 * Builds the search screen from a SearchTabsBinding: a results list fed by one ConcatAdapter, and
 * a tab pager linked to the tabs by a TabLayoutMediator. The adapters and the list spacing are
 * made lazily by BrowserDependencyFactory, one kind index each. Typing, clearing, the IME search
 * key and the history rows' callbacks all become actions on SearchViewModel. initData passes the
 * intent's extras to the view model through setUp before start, then launches the lifecycle
 * collector.
 */
package io.ixteto.ui.v2.search.browser

import android.os.Build
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.AuthHost
import app.binding.SearchTabsBinding
import app.runnable.LoadErrorPolicy
import app.search.browser.BrowserDependencyFactory
import app.search.browser.ObserveLifecycleCollector
import app.search.browser.SearchViewModel
import app.search3.SearchPagerAdapter
import app.viewmodel.ScreenViewModel
import com.bumptech.glide.NavigationHelpers
import com.google.android.material.tabs.TabLayoutMediator
import io.ixteto.core.data.model.Keyword
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.action.CollapseHistory
import search.action.DeleteAllHistory
import search.action.DeleteHistoryAction
import search.action.ExpandHistory
import search.action.SearchKeywordChangedAction
import search.browser.adapters.HistoryAdapter
import search.browser.adapters.HistoryListener
import search.browser.adapters.HistoryTitleAdapter
import search.browser.adapters.HistoryTitleListener
import search.browser.adapters.RecommendedHeaderAdapter
import search.browser.adapters.RecommendedKeywordAdapter
import search.browser.adapters.RecommendedKeywordListener
import search.browser.adapters.SeeMoreAdapter
import search.browser.adapters.SeeMoreListener

/**
 * The search screen opened from the main screen's search box. With an empty query it lists the
 * search history (with its "see more" row) and the recommended keywords; once a query is typed it
 * shows the result tabs (all, hashtags, profiles, sounds), which search the query as typing pauses.
 * Extras: "HINT_KEY", the search box's hint, and "RECOMMENDED_KEYWORDS", the keywords to recommend.
 */
@Suppress("UNCHECKED_CAST")
class SearchBrowserActivity : AuthHost(), HistoryListener, HistoryTitleListener, RecommendedKeywordListener,
    SeeMoreListener {

    /**
     * searchViewModel() and session() both return this same instance.
     */
    val viewModel: SearchViewModel by viewModel()

    /**
     * Each lazy is built on first read by BrowserDependencyFactory with this activity and a kind
     * index from 0 to 6; they are typed Lazy<Any>, so the accessors below cast them unchecked, and
     * a mismatched type shows up only where the value is used.
     */
    @JvmField val concatAdapter: Lazy<Any> = lazy(BrowserDependencyFactory(this, 0))
    @JvmField val historyTitleAdapter: Lazy<Any> = lazy(BrowserDependencyFactory(this, 1))
    @JvmField val historyAdapter: Lazy<Any> = lazy(BrowserDependencyFactory(this, 2))
    @JvmField val seeMoreAdapter: Lazy<Any> = lazy(BrowserDependencyFactory(this, 3))
    @JvmField val itemSpacing: Lazy<Any> = lazy(BrowserDependencyFactory(this, 4))
    @JvmField val pagerAdapter: Lazy<Any> = lazy(BrowserDependencyFactory(this, 5))
    @JvmField val recommendedKeywordAdapter: Lazy<Any> = lazy(BrowserDependencyFactory(this, 6))

    /**
     * With view-type isolation off, the concatenated adapters share view-type ids, so equal ids
     * from different adapters must mean compatible view holders.
     */
    val concatConfigLazy: Lazy<ConcatAdapter.Config> =
        lazy { ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build() }
    /**
     * These getters re-cast the lazies above, so every read returns the one instance built on
     * first access.
     */
    val historyTitleAdapterLazy get() = historyTitleAdapter as Lazy<HistoryTitleAdapter>
    val historyAdapterLazy get() = historyAdapter as Lazy<HistoryAdapter>
    val seeMoreAdapterLazy get() = seeMoreAdapter as Lazy<SeeMoreAdapter>
    val recommendedHeaderAdapterLazy: Lazy<RecommendedHeaderAdapter> = lazy { RecommendedHeaderAdapter() }
    val recommendedKeywordAdapterLazy get() = recommendedKeywordAdapter as Lazy<RecommendedKeywordAdapter>
    /**
     * Reading this forces the pager adapter (kind 5) to be built.
     */
    val searchPagerAdapter: SearchPagerAdapter get() = pagerAdapter.value as SearchPagerAdapter

    /**
     * Valid only once the binding exists; the cast assumes this layout's binding is
     * SearchTabsBinding.
     */
    private val searchTabsBinding: SearchTabsBinding get() = binding as SearchTabsBinding

    override fun getLayoutId(): Int = R.layout.activity_search_browser

    fun searchViewModel(): SearchViewModel = viewModel

    fun session(): SearchViewModel = viewModel

    override fun onBindingReady(binding: ViewDataBinding) {
        with(binding as SearchTabsBinding) {
            // The same combined adapter is handed to the binding, which shows it in the results
            // list.
            setAdapter(concatAdapter.value as ConcatAdapter)
            // Rows put in above the first (the history's title, its newest entries) show: the list goes to its top.
            (concatAdapter.value as ConcatAdapter).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Inserts lower down leave the scroll position as it is.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) resultsList.scrollToPosition(0)
                }
            })
            // The decoration comes from factory kind 4.
            resultsList.addItemDecoration(itemSpacing.value as androidx.recyclerview.widget.RecyclerView.ItemDecoration)
            pager.adapter = searchPagerAdapter
            // Once attached, the mediator keeps the tabs and pager pages in step; LoadErrorPolicy
            // kind 28 serves as its tab configuration strategy.
            TabLayoutMediator(tabs, pager, LoadErrorPolicy(this@SearchBrowserActivity, 28)).attach()
            // Clearing the text fires doAfterTextChanged, so the screen returns to the empty-query
            // state through onQueryChanged.
            iconView.setOnClickListener { searchInput.setText("") }
            searchInput.doAfterTextChanged { onQueryChanged(it?.toString().orEmpty()) }
            // Only IME_ACTION_SEARCH is consumed (the listener returns true) and searches the
            // box's text; other actions fall through to default handling.
            searchInput.setOnEditorActionListener { view: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) f0(view.text.toString())
                actionId == EditorInfo.IME_ACTION_SEARCH
            }
            // Sets the starting state before any typing: clear button hidden, tabs disabled, an
            // empty keyword sent.
            onQueryChanged("")
        }
    }

    override fun initData() {
        // From API 33 the typed getParcelableArrayExtra is used; older versions read untyped
        // Parcelables and cast each one to Keyword.
        val keywords = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayExtra(RECOMMENDED_KEYWORDS_KEY, Keyword::class.java)?.toList()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayExtra(RECOMMENDED_KEYWORDS_KEY)?.map { it as Keyword }
        }
        // Missing extras become an empty hint and an empty keyword list.
        viewModel.setUp(intent.getStringExtra(HINT_KEY).orEmpty(), keywords ?: emptyList())
        viewModel.start()
        // The collector runs in the activity's lifecycleScope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch { ObserveLifecycleCollector(this@SearchBrowserActivity).invoke(this) }
    }

    /** An empty query shows the history and the recommendations, any other the result tabs. */
    private fun onQueryChanged(query: String) {
        // Clear shows for any text, but tabs need a non-blank query: "  " shows the clear button
        // and keeps the tabs disabled.
        searchTabsBinding.setClearVisible(query.isNotEmpty())
        searchTabsBinding.setTabsEnabled(query.isNotBlank())
        viewModel.sendAction(SearchKeywordChangedAction(query))
    }

    /** Searches [searchKeyword]: it goes into the search box and into the history. */
    override fun f0(searchKeyword: String) {
        val input = searchTabsBinding.searchInput
        // Text is set only when it differs; setText goes through doAfterTextChanged, so the
        // keyword reaches the view model through onQueryChanged, and setSelection then puts the
        // cursor at the end.
        if (input.text?.toString() != searchKeyword) {
            input.setText(searchKeyword)
            input.setSelection(searchKeyword.length)
        }
        // Blank keywords are searched but never added to the history.
        if (searchKeyword.isNotBlank()) viewModel.sendAction(search.action.AddHistoryAction(SearchHistoryItem(title = searchKeyword)))
    }

    /** Opens what a history entry names: a profile (2), a sound (3), a hashtag (4) or a keyword. */
    override fun openHistoryItem(item: SearchHistoryItem) {
        // Any type other than 2, 3 or 4 searches the entry's title as a keyword through f0, which
        // also re-adds it to the history.
        when (item.type) {
            2 -> NavigationHelpers.openProfile(this, item.id, null, null, 6)
            3 -> NavigationHelpers.openSound(this, item.id, item.customField, item.title, item.subTitle, 0)
            4 -> NavigationHelpers.openHashTag(this, item.id, item.title, 0)
            else -> f0(item.title)
        }
    }

    override fun deleteHistoryItem(item: SearchHistoryItem) {
        viewModel.sendAction(DeleteHistoryAction(item))
    }

    override fun deleteAllHistory() {
        viewModel.sendAction(DeleteAllHistory.INSTANCE)
    }

    override fun showAllProfiles(showAll: Boolean) {
        // true expands the history list, false collapses it.
        viewModel.sendAction(if (showAll) ExpandHistory.INSTANCE else CollapseHistory.INSTANCE)
    }

    companion object {
        const val HINT_KEY = "HINT_KEY"
        const val RECOMMENDED_KEYWORDS_KEY = "RECOMMENDED_KEYWORDS"
    }
}
