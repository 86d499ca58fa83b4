package app.profile.load

import android.graphics.Bitmap
import androidx.viewpager2.widget.h_2
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.flow.FlowCollector

/** Creates a sticker from a local image or an emoji and emits the result. */
class CreateStickerFlow(
    private val stickerRepo: StickerRepository,
) : h_2<StickerParams, Bitmap>() {

    override suspend fun k(
        collector: FlowCollector<Bitmap>, params: StickerParams,
    ): Unit = with(collector) {
        // Only image and emoji params create a sticker; any other StickerParams subtype returns
        // here, so the flow completes without emitting anything.
        val result = when (params) {
            is LocalImageParams -> stickerRepo.createLocalSticker(params.uri)
            is EmojiParams -> stickerRepo.createEmojiSticker(
                params.emojiCharacter,
                params.textSize,
                params.width,
            )
            else -> return@with
        }
        // Failures are not thrown. They travel inside the Result, so collectors must check it.
        emit(result)
    }
}
