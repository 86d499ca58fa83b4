package app.search.browser3

import app.coroutines.launchIo
import app.coroutines.launchMain
import search.action.SearchAction
import app.search.action.ShowShimmer
import app.search.action.StartSearch
import app.search3.SearchAdapter
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.SearchHistoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class SearchBrowserViewModel : BaseViewModel<SearchAction>(0) {

    /**
     * Starts with shimmer placeholders until the first history arrives.
     */
    private val historyFlow = MutableStateFlow<List<SearchHistoryItem>>(SearchAdapter.shimmerItems())
    val history = historyFlow.asStateFlow()

    private val queryFlow = MutableStateFlow(emptyList<String>())
    val query = queryFlow.asStateFlow()

    private var lastUpdatedAt = System.currentTimeMillis()

    abstract fun openResult(query: String)

    private fun clearQuery() {
        // Runs later on main, so it can clear a keyword set just before it.
        launchMain { queryFlow.value = emptyList() }
    }

    protected open suspend fun emitHistory(items: ArrayList<SearchHistoryItem>) {
        clearQuery()
        historyFlow.emit(items)
        // Recorded after the emit, so it marks the time of the last delivered history.
        lastUpdatedAt = System.currentTimeMillis()
    }

    final override suspend fun handleAction(action: SearchAction) {
        when (action) {
            is ShowShimmer -> {
                clearQuery()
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

    fun submitKeyword(keyword: String) {
        // Empties history at once so only the keyword suggestion shows.
        historyFlow.value = emptyList()

        launchMain {
            queryFlow.value = listOf(keyword)
        }
    }
}
