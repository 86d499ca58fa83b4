/*
 * Loads a sound's details from the feed repository and emits the single result to the collector;
 * execute simply delegates to loadSoundInfo.
 */
package app.chat

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class SoundInfoUseCase(private val feedRepo: FeedApi) : FlowUseCase<SoundParam, BaseResult<*>>() {

    suspend fun loadSoundInfo(collector: FlowCollector<BaseResult<*>>, sound: SoundParam) {
        // The repository takes soundType first and soundId second, the reverse of SoundParam's
        // field order.
        val soundResult = feedRepo.getSoundInfo(sound.soundType, sound.soundId)
        collector.emit(soundResult)
    }

    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, param: SoundParam) =
        loadSoundInfo(collector, param)
}
