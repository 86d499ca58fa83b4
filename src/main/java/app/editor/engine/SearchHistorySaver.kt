package app.editor.engine

import usecase.FlowUseCase
import app.db.insert.SearchBrowseDao
import app.prefs2.AuthLocalRepo
import io.ixteto.core.data.entity.toHistoryItems
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.data.repo.local.secure.SecurePreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a typed search keyword in the search history (newest first, once, whatever its case and
 * surrounding spaces) and emits the whole history: the browsed entries, then the keywords. Its
 * decompiled frame is FilterBatchContinuationG.
 */
class SearchHistorySaver(
    private val authLocalRepo: AuthLocalRepo,
    private val securePref: SecurePreferences,
    private val searchBrowseDAO: SearchBrowseDao,
) : FlowUseCase<String, List<SearchHistoryItem>>() {

    override suspend fun execute(collector: FlowCollector<List<SearchHistoryItem>>, params: String) = saveHistory(collector, params)

    suspend fun saveHistory(flow: FlowCollector<List<SearchHistoryItem>>, keyword: String) {
        val pending = ArrayList(securePref.searchKeywords)
        pending.removeAll { it.lowercase().trim() == keyword.lowercase().trim() }
        pending.add(0, keyword)
        securePref.searchKeywords = pending

        val items = ArrayList<SearchHistoryItem>()
        items.addAll(searchBrowseDAO.loadSearchBrowse(authLocalRepo.getCachingProfileId())?.toHistoryItems() ?: emptyList())
        items.addAll(pending.map { SearchHistoryItem(title = it) })
        flow.emit(items)
    }
}
