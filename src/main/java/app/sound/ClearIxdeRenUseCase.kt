/*
 * Deletes the IxdeRen record for the profile id that AuthLocalRepo reports as caching, then emits
 * true once; an exception from either call ends the flow before the emit.
 */
package app.sound

import usecase.FlowUseCase
import app.db.insert.IxdeRenDAO
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.flow.FlowCollector

class ClearIxdeRenUseCase(
    private val localRepo: AuthLocalRepo,
    private val ixdeRenDAO: IxdeRenDAO
) : FlowUseCase<Unit, Boolean>() {
    override suspend fun execute(collector: FlowCollector<Boolean>, params: Unit): Unit = with(collector) {
        val cachingProfileId = localRepo.getCachingProfileId()
        ixdeRenDAO.deleteIxdeRen(cachingProfileId)
        emit(true)
    }
}
