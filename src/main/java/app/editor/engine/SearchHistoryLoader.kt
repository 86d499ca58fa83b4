/*
 * Records a chosen history item for the cached profile and emits the merged search history.
 * Matching keywords are first removed from secure preferences, so a title is not listed twice. The
 * item is then saved as a browse entity, old browse entries are deleted, and the history is
 * reloaded. The emitted list puts browse items before the remaining keywords.
 */
package app.editor.engine

import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import app.db.insert.SearchBrowseDao
import io.ixteto.core.data.entity.toHistoryItems
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.data.repo.local.secure.SecurePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class SearchHistoryLoader(
    private val authLocalRepo: AuthLocalRepo,
    private val securePref: SecurePreferences,
    private val searchBrowseDAO: SearchBrowseDao,
) : FlowUseCase<SearchHistoryItem, List<SearchHistoryItem>>() {
    override suspend fun execute(
        flow: FlowCollector<List<SearchHistoryItem>>,
        para: SearchHistoryItem
    ) {
        // Drops stored keywords equal to the item's title, ignoring case and surrounding spaces.
        securePref.searchKeywords = securePref.searchKeywords.toMutableList().apply {
            removeAll {
                // For example, a stored " Cats " matches the title "cats" and is removed.
                it.lowercase().trim() == para.title.lowercase().trim()
            }
        }

        searchBrowseDAO.saveSearchBrowse(para.toSearchBrowseEntity(authLocalRepo.getCachingProfileId()))
        searchBrowseDAO.deleteOldSearchBrowse(authLocalRepo.getCachingProfileId())

        val searchHistoryItems = mutableListOf<SearchHistoryItem>()
        // A null load result adds no browse items, so only keywords are emitted.
        searchHistoryItems.addAll(
            searchBrowseDAO.loadSearchBrowse(authLocalRepo.getCachingProfileId())
                ?.toHistoryItems() ?: emptyList()
        )
        searchHistoryItems.addAll(securePref.searchKeywords.toMutableList().map { SearchHistoryItem(title = it) })

        flow.emit(searchHistoryItems)
    }
}
