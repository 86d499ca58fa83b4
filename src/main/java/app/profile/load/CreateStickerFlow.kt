package app.profile.load

import androidx.viewpager2.widget.h_2
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.flow.FlowCollector

/** Creates a sticker from a local image or an emoji and emits the result. */
class CreateStickerFlow(
    private val stickerRepo: StickerRepository,
) : h_2<Unit, Result<LocalStickerEntity>, StickerParams>() {

    override suspend fun FlowCollector<Result<LocalStickerEntity>>.k(
        params: StickerParams,
    ) {
        // Only image and emoji params create a sticker; any other StickerParams subtype returns
        // here, so the flow completes without emitting anything.
        val result = when (params) {
            is LocalImageParams -> stickerRepo.createLocalSticker(params.uri)
            is EmojiParams -> stickerRepo.createEmojiSticker(
                params.emojiCharacter,
                params.textSize,
                params.width,
            )
            else -> return
        }
        // Failures are not thrown. They travel inside the Result, so collectors must check it.
        emit(result)
    }
}
