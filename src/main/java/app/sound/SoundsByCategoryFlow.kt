/*
 * Fetches the sounds of one category, using the id from SoundCategoryArgs, and emits the
 * repository's BaseResult once.
 */
package app.sound

import io.ixteto.core.data.model.BaseResult

import io.ixteto.core.data.model.Sound
import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class SoundsByCategoryFlow(private val veRepo: VideoSoundRepository) : usecase.FlowUseCase<SoundCategoryArgs, BaseResult<List<Sound>>>() {
    override suspend fun FlowCollector<BaseResult<List<Sound>>>.z(parameters: SoundCategoryArgs) {
        emit(veRepo.getSoundsByCategoryId(parameters.id))
    }
}
