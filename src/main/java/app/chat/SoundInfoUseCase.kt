package app.chat

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2 as f0_2

class SoundInfoUseCase(private val feedRepo: FeedApi) : f0_2<SoundParam, BaseResult<*>>() {

    suspend fun loadSoundInfo(collector: FlowCollector<BaseResult<*>>, sound: SoundParam) {
        // Repository expects type before id, the reverse of the param's field order; one emit per
        // call.
        val soundResult = feedRepo.getSoundInfo(sound.soundType, sound.soundId)
        collector.emit(soundResult)
    }

    override suspend fun k(collector: FlowCollector<BaseResult<*>>, param: SoundParam) =
        loadSoundInfo(collector, param)
}
