/*
 * Emits whether the current profile has any saved IxdeRen sound history, looking up the record by
 * the cached profile id.
 */
package app.sound

import app.db.insert.IxdeRenDAO
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.flow.FlowCollector

class IxdeRenChecker(
    private val localRepo: AuthLocalRepo,
    private val ixdeRenDAO: IxdeRenDAO
) : usecase.FlowUseCase<Unit, Boolean>() {
    suspend fun hasIxdeRen(collector: FlowCollector<Boolean>) {
        val soundIdent = localRepo.cachingProfileId
        val history = ixdeRenDAO.getIxdeRen(soundIdent)
        // A missing record and an empty sounds list both count as no history.
        val hasHistory = !history?.sounds.isNullOrEmpty()
        collector.emit(hasHistory)
    }

    override suspend fun execute(collector: FlowCollector<Boolean>, params: Unit) {
        hasIxdeRen(collector)
    }
}
