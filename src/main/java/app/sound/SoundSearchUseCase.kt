/*
 * Searches sounds by keyword through the video sound repository and emits the repository's result
 * unchanged to the collector.
 */
package app.sound

import io.ixteto.core.data.model.BaseResult

import io.ixteto.core.data.model.Sound
import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector

class SoundSearchUseCase(
    private val veRepo: VideoSoundRepository
) : usecase.FlowUseCase<String, BaseResult<List<Sound>>>() {
    suspend fun searchSounds(collector: FlowCollector<BaseResult<List<Sound>>>, keyword: String) {
        // A blank keyword, such as one of only spaces, ends the call without emitting anything.
        if (keyword.isBlank()) return
        val sounds = veRepo.getSoundsByKeyword(keyword)
        collector.emit(sounds)
    }

    override suspend fun execute(collector: FlowCollector<BaseResult<List<Sound>>>, params: String) {
        searchSounds(collector, params)
    }
}
