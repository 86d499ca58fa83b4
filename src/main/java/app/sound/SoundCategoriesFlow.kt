package app.sound

import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

/**
 * Takes no input and emits the category list once per run.
 */
class SoundCategoriesFlow(private val veRepo: VideoSoundRepository) : f0_2<Unit, List<SoundCategory>>() {
    override suspend fun FlowCollector<List<SoundCategory>>.z(parameters: Unit) {
        emit(veRepo.getSoundCategories())
    }
}
