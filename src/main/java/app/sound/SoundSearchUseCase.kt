package app.sound

import io.ixteto.core.data.model.Sound
import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector

class SoundSearchUseCase(
    private val veRepo: VideoSoundRepository
) : lz.f0_2<String, List<Sound>>() {
    suspend fun searchSounds(collector: FlowCollector<List<Sound>>, keyword: String) {
        // A blank keyword emits nothing, so collectors get no value rather than an empty list.
        if (keyword.isBlank()) return
        val sounds = veRepo.getSoundsByKeyword(keyword)
        collector.emit(sounds)
    }

    override suspend fun z(collector: FlowCollector<List<Sound>>, params: String) {
        searchSounds(collector, params)
    }
}
