/*
 * Loads the sound history stored for the cached profile and emits it once as pages of sounds.
 */
package app.sound

import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import dao.SoundHistoryDAO
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.FlowCollector

class IxdeRenFlow(
    private val localRepo: AuthLocalRepo,
    private val ixdeRenDAO: SoundHistoryDAO
) : FlowUseCase<Unit, List<List<Sound>>>() {
    override suspend fun execute(collector: FlowCollector<List<List<Sound>>>, parameters: Unit): Unit = with(collector) {
        val ixdeRen = ixdeRenDAO.getIxdeRen(localRepo.getCachingProfileId())
        val sounds = ixdeRen?.sounds ?: emptyList()
        // For example, 65 sounds become pages of 30, 30 and 5, and a missing history emits one
        // empty list.
        emit(sounds.chunked(30))
    }
}
