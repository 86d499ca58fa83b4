/*
 * Loads one page of stickers and emits it as adapter data. It searches by query, or lists trending
 * ones when the query is empty.
 */
package app.profile.load

import usecase.FlowUseCase
import app.inbox2.StickerAdapterData
import app.inbox2.toAdapterData
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.flow.FlowCollector

/** On-demand searched stickers (or trending if query empty). */
class StickerSearchFlow(
    private val stickerRepo: StickerRepository,
) : FlowUseCase<GiphySearchParams, StickerAdapterData>() {
    override suspend fun execute(collector: FlowCollector<StickerAdapterData>, params: GiphySearchParams): Unit = with(collector) {
        // Only an empty query picks trending; both calls pass the fixed LIMIT of 30 and the
        // caller's offset unchanged.
        val result = if (params.query.isNotEmpty()) {
            stickerRepo.searchStickers(params.query, GiphySearchParams.LIMIT, params.offset).toAdapterData()
        } else {
            stickerRepo.getTrendingStickers(GiphySearchParams.LIMIT, params.offset).toAdapterData()
        }
        emit(result)
    }
}
