package app.search.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.db.insert.SearchBrowseDao
import app.editor.engine.RecentSearchFlow
import app.editor.engine.SearchHistoryLoader
import app.editor.engine.SearchHistorySaver
import app.editor.engine.SearchKeywordsClearer
import app.prefs2.AuthLocalRepo
import app.search3.TabsSupplier
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Keyword
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.data.repo.local.secure.SecurePreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q9.CoroutineLauncher
import search.action.AddHistoryAction
import search.action.CollapseHistory
import search.action.DeleteAllHistory
import search.action.DeleteHistoryAction
import search.action.ExpandHistory
import search.action.SearchAction
import search.action.SearchKeywordChangedAction
import search.browser.adapters.KeywordItem
import search.browser.adapters.SeeMoreItem

/**
 * The search browser's view model: the search box's hint and query, the search history (stored
 * browse entries and typed keywords) with its "see more" row, and the recommended keywords.
 */
class SearchViewModel internal constructor(
    private val authLocalRepo: AuthLocalRepo,
    private val securePreferences: SecurePreferences,
    private val searchBrowseDao: SearchBrowseDao,
    private val searchHistoryLoader: SearchHistoryLoader,
    private val searchKeywordsClearer: SearchKeywordsClearer,
    private val searchHistorySaver: SearchHistorySaver,
) : BaseViewModel<SearchAction>(0) {

    /** The search box's hint: the keyword the main screen was showing. */
    val queryState = MutableStateFlow("")

    private val queryText = MutableStateFlow("")

    /** Each query as it is typed, so the result tabs can show their placeholders at once. */
    val searchedKeywords = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The query once typing pauses; the result tabs search it. */
    val debouncedQuery: Flow<String> = queryText.debounce(QUERY_DEBOUNCE_MS)

    @Suppress("UNCHECKED_CAST")
    val tabTitles = MutableStateFlow(TabsSupplier.TITLES_PROVIDER.invoke() as List<Int>)

    /** The whole search history, newest first. */
    var historyKeywords: List<SearchHistoryItem> = emptyList()
    val historyKeywordsFlow = MutableSharedFlow<List<SearchHistoryItem>>(replay = 1)

    /** The history rows shown, and the "see more" row under them. */
    val historyPreviewState = MutableSharedFlow<List<Any>>(replay = 1)
    val emptyHistoryState = MutableSharedFlow<List<Any>>(replay = 1)
    var historyExpanded = false
    var isLoading = false

    var recommendedKeywords: List<Keyword> = emptyList()
    val recommendedKeywordsFlow = MutableStateFlow<List<KeywordItem>>(emptyList())
    val recommendedKeywordsState = MutableLiveData<List<KeywordItem>>()

    private val recentSearchFlow = RecentSearchFlow(authLocalRepo, securePreferences, searchBrowseDao)

    /** The stored history, read when first awaited. */
    val keywordsDeferred: Deferred<Flow<List<SearchHistoryItem>>> =
        viewModelScope.async(start = CoroutineStart.LAZY) { recentSearchFlow(Unit) }

    /** The recommended keywords, available once the screen hands them over. */
    val resultsDeferred = CompletableDeferred<Flow<List<Keyword>>>()

    override fun onStart() {
        viewModelScope.launch { KeywordFlowLoader(this@SearchViewModel).invoke(this) }
        viewModelScope.launch { SearchResultsLoader(this@SearchViewModel).invoke(this) }
        viewModelScope.launch { HistoryKeywordsCollector(this@SearchViewModel).invoke(this) }
    }

    /** Takes the screen's arguments: the search box's hint and the recommended keywords. */
    fun setUp(hint: String, keywords: List<Keyword>) {
        queryState.value = hint
        resultsDeferred.complete(flowOf(keywords))
    }

    fun sendAction(action: SearchAction) = sendIntent(action)

    fun profileId(): Int = authLocalRepo.getCachingProfileId()

    override suspend fun handleAction(action: SearchAction) {
        when (action) {
            is SearchKeywordChangedAction -> {
                queryText.value = action.keyword
                searchedKeywords.emit(action.keyword)
            }
            // A typed keyword (type 1) is kept among the keywords; a browsed profile, sound or hashtag as its row.
            is AddHistoryAction -> (if (action.keyword.type == 1) searchHistorySaver.invoke(action.keyword.title) else searchHistoryLoader.invoke(action.keyword))
                .collect { historyKeywordsFlow.emit(it) }
            is DeleteHistoryAction -> historyKeywordsFlow.emit(deleteHistory(action.keyword))
            is DeleteAllHistory -> searchKeywordsClearer.invoke(Unit).collect { historyKeywordsFlow.emit(emptyList()) }
            is ExpandHistory -> {
                historyExpanded = true
                CoroutineLauncher.launch(this, KeywordBatchEmitter(this))
            }
            is CollapseHistory -> {
                historyExpanded = false
                emitCollapsedHistory()
            }
        }
    }

    /** Shows the first [COLLAPSED_HISTORY_SIZE] entries, with the "see more" row when there are more. */
    suspend fun emitCollapsedHistory() {
        historyPreviewState.emit(historyKeywords.take(COLLAPSED_HISTORY_SIZE))
        emptyHistoryState.emit(listOf(SeeMoreItem(historyKeywords.size > COLLAPSED_HISTORY_SIZE, false)))
    }

    /** Removes [item] from the stored history: its browse entry, and a typed keyword of its title. */
    private suspend fun deleteHistory(item: SearchHistoryItem): List<SearchHistoryItem> = withContext(Dispatchers.IO) {
        securePreferences.searchKeywords = securePreferences.searchKeywords.filterNot { it == item.title }
        searchBrowseDao.deleteSearchBrowse(authLocalRepo.getCachingProfileId(), item.id, item.type)
        recentSearchFlow(Unit).first()
    }

    companion object {
        const val QUERY_DEBOUNCE_MS = 300L
        const val COLLAPSED_HISTORY_SIZE = 5
    }
}
