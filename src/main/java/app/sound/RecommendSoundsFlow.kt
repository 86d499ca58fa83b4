/*
 * Fetches recommended sounds from the video sound repository for the given Int parameter and emits
 * that BaseResult once, without changing it.
 */
package app.sound

import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class RecommendSoundsFlow(private val veRepo: VideoSoundRepository) : usecase.FlowUseCase<Int, BaseResult<List<Sound>>>() {

    override suspend fun FlowCollector<BaseResult<List<Sound>>>.z(parameters: Int) {
        emit(veRepo.getRecommendSounds(parameters))
    }
}
