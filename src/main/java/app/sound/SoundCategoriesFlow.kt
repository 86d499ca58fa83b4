/*
 * Fetches every sound category from the video sound repository and emits that BaseResult once; the
 * Unit parameter carries no input.
 */
package app.sound

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.SoundCategory

import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class SoundCategoriesFlow(private val veRepo: VideoSoundRepository) : usecase.FlowUseCase<Unit, BaseResult<List<SoundCategory>>>() {
    override suspend fun FlowCollector<BaseResult<List<SoundCategory>>>.z(parameters: Unit) {
        emit(veRepo.getSoundCategories())
    }
}
