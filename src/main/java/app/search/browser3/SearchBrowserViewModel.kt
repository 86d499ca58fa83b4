/*
 * Keeps a search tab's rows and its typed keyword as two state flows. Rows start as shimmer
 * placeholders. Results, under any of the alias names, go through emitHistory: it clears the
 * keyword list on the main thread, replaces the rows and stamps the time. submitKeyword does the
 * reverse: it empties the rows and publishes the keyword. Actions pass through sendIntent into
 * handleAction, where ShowShimmer restores the placeholders and StartSearch hands off to
 * openResult.
 */
package app.search.browser3

import q9.launchInBackground as launchIo
import q9.launchOnMain as launchMain
import search.action.SearchAction
import app.search.action.ShowShimmer
import app.search.action.StartSearch
import app.search3.SearchAdapter
import app.viewmodel.BaseViewModel
import app.search3.SearchItem as SearchHistoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class SearchBrowserViewModel : BaseViewModel<SearchAction>(0) {

    /**
     * Starting with placeholders keeps isLoading true until the first submission.
     */
    private val historyFlow = MutableStateFlow<List<SearchHistoryItem>>(SearchAdapter.shimmerItems())
    val history = historyFlow.asStateFlow()

    private val queryFlow = MutableStateFlow(emptyList<String>())
    val query = queryFlow.asStateFlow()

    private var lastUpdatedAt = System.currentTimeMillis()

    abstract fun openResult(query: String)

    private fun clearQuery() {
        launchMain { queryFlow.value = emptyList() }
    }

    protected open suspend fun emitHistory(items: ArrayList<SearchHistoryItem>) {
        clearQuery()
        historyFlow.emit(items)
        lastUpdatedAt = System.currentTimeMillis()
    }

    final override suspend fun handleAction(action: SearchAction) {
        when (action) {
            is ShowShimmer -> {
                clearQuery()
                // Placeholders are emitted from a background coroutine, while clearing the keyword
                // stays on main.
                launchIo {
                    emitHistory(SearchAdapter.shimmerItems())
                }
            }

            is StartSearch -> {
                openResult(
                    query = action.keyword,
                )
            }

            else -> {}
        }
    }

    /** The rows the tab shows (placeholders, results or the typed keyword). */
    val recommendedKeywords get() = history

    /**
     * Same as sendAction; both forward to sendIntent.
     */
    fun send(action: SearchAction) = sendIntent(action)

    fun sendAction(action: SearchAction) = sendIntent(action)

    fun onInit() = start()

    /** The tab's results, shown in place of the placeholders; the tabs name it after their items. */
    suspend fun submitItems(items: List<SearchHistoryItem>) = emitHistory(ArrayList(items))

    suspend fun submitHashTags(items: List<SearchHistoryItem>) = submitItems(items)

    suspend fun setSounds(items: List<SearchHistoryItem>) = submitItems(items)

    suspend fun saveHistory(items: List<SearchHistoryItem>) = submitItems(items)

    /** Clears the results. */
    suspend fun reset() = submitItems(emptyList())

    /**
     * An empty list counts as not loading; only a ShimmerItem first row does.
     */
    val isLoading: Boolean get() = history.value.firstOrNull() is app.search3.ShimmerItem

    /** Ends the placeholders without results. */
    fun hideLoading() = launchMain { if (isLoading) emitHistory(ArrayList()) }

    fun submitKeyword(keyword: String) {
        // Rows clear at once, but the keyword is set later on main, so both lists can be briefly
        // empty.
        historyFlow.value = emptyList()

        launchMain {
            queryFlow.value = listOf(keyword)
        }
    }
}
