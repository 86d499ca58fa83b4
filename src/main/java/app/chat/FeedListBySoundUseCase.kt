/*
 * Fetches one page of feed items for a sound from the feed repository and emits that result once
 * into the collector; execute is the FlowUseCase entry point and only delegates here.
 */
package app.chat

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class FeedListBySoundUseCase(private val feedRepo: FeedApi) : FlowUseCase<SoundPageParam, BaseResult<*>>() {

    suspend fun loadFeedListBySound(collector: FlowCollector<BaseResult<*>>, param: SoundPageParam) {
        // The repository takes soundType before soundId, the reverse of SoundPageParam's field
        // order.
        val soundResult = feedRepo.getFeedListBySound(param.soundType, param.soundId, param.pageNo)
        collector.emit(soundResult)
    }

    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, param: SoundPageParam) =
        loadFeedListBySound(collector, param)
}
