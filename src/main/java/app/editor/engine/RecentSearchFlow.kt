/*
 * Builds one list of recent searches and emits it once: the browsed entries stored for the cached
 * profile id come first, then the keywords held in secure preferences, each wrapped as a
 * title-only item.
 */
package app.editor.engine

import usecase.FlowUseCase
import app.db.insert.SearchBrowseDao
import app.prefs2.AuthLocalRepo
import io.ixteto.core.data.entity.toHistoryItems
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.data.repo.local.secure.SecurePreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The search browser's recent searches: the signed-in profile's browsed entries, then the typed
 * keywords (newest first). Its decompiled frame is FilterPassContinuationY.
 */
class RecentSearchFlow(
    private val authLocalRepo: AuthLocalRepo,
    private val securePref: SecurePreferences,
    private val searchBrowseDAO: SearchBrowseDao,
) : FlowUseCase<Unit, List<SearchHistoryItem>>() {

    override suspend fun execute(collector: FlowCollector<List<SearchHistoryItem>>, params: Unit) = collectRecentSearch(collector)

    suspend fun collectRecentSearch(flow: FlowCollector<List<SearchHistoryItem>>) {
        val items = ArrayList<SearchHistoryItem>()
        // A null result from the DAO adds nothing, so a profile with no browsed entries yields
        // only the keywords.
        items.addAll(searchBrowseDAO.loadSearchBrowse(authLocalRepo.getCachingProfileId())?.toHistoryItems() ?: emptyList())
        items.addAll(securePref.searchKeywords.map { SearchHistoryItem(title = it) })
        // An empty list is still emitted when neither source holds anything.
        flow.emit(items)
    }
}
