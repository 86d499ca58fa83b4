/*
 * Fetches one page of emojis matching the query from the repository, converts it to adapter data
 * and emits it as a single value.
 */
package app.profile.load

import usecase.FlowUseCase
import app.inbox2.EmojiAdapterData
import app.inbox2.toAdapterData
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.flow.FlowCollector

/** On-demand searched emojis. */
class EmojiSearchFlow(
    private val stickerRepo: StickerRepository,
) : FlowUseCase<EmojiSearchParams, EmojiAdapterData>() {
    /**
     * Page size is the fixed LIMIT of 30; offset picks where the page starts.
     */
    override suspend fun execute(collector: FlowCollector<EmojiAdapterData>, params: EmojiSearchParams): Unit = with(collector) {
        emit(
            stickerRepo
                .getEmojis(params.query, EmojiSearchParams.LIMIT, params.offset)
                .toAdapterData(),
        )
    }
}
