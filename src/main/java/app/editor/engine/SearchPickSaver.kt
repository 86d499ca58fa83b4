/*
 * Saves a search pick entity built only from the cached profile ID. execute never emits a value to
 * its collector, so callers get no result.
 */
package app.editor.engine

import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import app.db.insert.SearchPickDao
import io.ixteto.core.data.entity.SearchPickEntity
import kotlinx.coroutines.flow.FlowCollector

internal class SearchPickSaver(
    private val authLocalRepo: AuthLocalRepo,
    private val searchPickDAO: SearchPickDao
) : FlowUseCase<Unit, Unit>() {
    override suspend fun execute(flow: FlowCollector<Unit>, para: Unit) {
        searchPickDAO.saveKeyword(SearchPickEntity(authLocalRepo.getCachingProfileId()))
    }
}
