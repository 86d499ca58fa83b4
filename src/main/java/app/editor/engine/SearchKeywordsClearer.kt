/*
 * Clears the cached profile's search history by emptying the stored keywords, then clearing browse
 * records through the DAO. It emits an empty list without reloading either store.
 */
package app.editor.engine

import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import app.db.insert.SearchBrowseDao
import io.ixteto.data.repo.local.secure.SecurePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class SearchKeywordsClearer(
    private val authLocalRepo: AuthLocalRepo,
    private val securePref: SecurePreferences,
    private val searchBrowseDAO: SearchBrowseDao,
) : FlowUseCase<Unit, List<String>>() {
    override suspend fun execute(
        flow: FlowCollector<List<String>>,
        para: Unit
    ) {
        securePref.searchKeywords = emptyList()
        searchBrowseDAO.clearSearchBrowse(authLocalRepo.getCachingProfileId())
        flow.emit(emptyList())
    }
}
