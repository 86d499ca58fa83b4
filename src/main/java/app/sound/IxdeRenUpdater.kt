/*
 * Records a sound at the front of the current profile's IxdeRen history, stores the new list and
 * emits it.
 */
package app.sound

import app.db.insert.IxdeRenDAO
import app.prefs2.AuthLocalRepo
import io.ixteto.core.data.entity.IxdeRenEntity
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.FlowCollector

class IxdeRenUpdater(
    private val localRepo: AuthLocalRepo,
    private val ixdeRenDAO: IxdeRenDAO
) : usecase.FlowUseCase<Sound, List<Sound>>() {
    suspend fun updateIxdeRen(
        collector: FlowCollector<List<Sound>>,
        sound: Sound
    ) {
        val soundIdent = localRepo.cachingProfileId
        val currentHistory = ixdeRenDAO.getIxdeRen(soundIdent)?.sounds ?: emptyList()
        // Drops any earlier entry with the same id, puts the sound first and keeps at most 30
        // items. For example, replaying the fifth item moves it to the front without duplicating
        // it.
        val updatedList = currentHistory
            .filterNot { it.id == sound.id }
            .toMutableList()
            .apply { add(0, sound) }
            .take(30)

        val entity = IxdeRenEntity(localRepo.cachingProfileId, updatedList)
        ixdeRenDAO.insert(entity)

        collector.emit(updatedList)
    }

    override suspend fun execute(collector: FlowCollector<List<Sound>>, params: Sound) {
        updateIxdeRen(collector, params)
    }
}
