/*
 * Builds a sticker Bitmap from either a local image Uri or an emoji, chosen by the params' runtime
 * type, and emits one result to the collector.
 */
package app.profile.load

import android.graphics.Bitmap
import usecase.FlowUseCase
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.flow.FlowCollector

/** Creates a sticker from a local image or an emoji and emits the result. */
class CreateStickerFlow(
    private val stickerRepo: StickerRepository,
) : FlowUseCase<StickerParams, Bitmap>() {

    override suspend fun execute(
        collector: FlowCollector<Bitmap>, params: StickerParams,
    ): Unit = with(collector) {
        // Any other StickerParams type returns from the block before emit, so the flow completes
        // with no value.
        val result = when (params) {
            is LocalImageParams -> stickerRepo.createLocalSticker(params.uri)
            is EmojiParams -> stickerRepo.createEmojiSticker(
                params.emojiCharacter,
                params.textSize,
                params.width,
            )
            else -> return@with
        }
        emit(result)
    }
}
