/*
 * Removes every entry with the given sound's id from the IxdeRen list of the caching profile. It
 * writes the shortened list back and emits it. A missing record or null list is treated as empty,
 * so an empty list is still stored.
 */
package app.sound

import usecase.FlowUseCase
import app.db.insert.IxdeRenDAO
import app.prefs2.AuthLocalRepo
import io.ixteto.core.data.entity.IxdeRenEntity
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.FlowCollector

class UpdateIxdeRenUseCase(
    private val localRepo: AuthLocalRepo,
    private val ixdeRenDAO: IxdeRenDAO
) : FlowUseCase<Sound, List<Sound>>() {
    override suspend fun execute(collector: FlowCollector<List<Sound>>, sound: Sound): Unit = with(collector) {
        val cachingProfileId = localRepo.getCachingProfileId()
        val mutableList = ixdeRenDAO.getIxdeRen(cachingProfileId)?.sounds.orEmpty().toMutableList()
        mutableList.removeAll {
            it.id == sound.id
        }
        // The profile id is read a second time here rather than reusing cachingProfileId.
        ixdeRenDAO.insertIxdeRen(IxdeRenEntity(localRepo.getCachingProfileId(), mutableList))
        emit(mutableList)
    }
}
