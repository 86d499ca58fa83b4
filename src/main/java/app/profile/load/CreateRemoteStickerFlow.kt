package app.profile.load

import androidx.viewpager2.widget.h_2
import io.ixteto.data.repo.sticker.StickerRepository
import kotlinx.coroutines.flow.FlowCollector

class CreateRemoteStickerFlow(
    private val stickerRepo: StickerRepository,
) : h_2<Unit, Result<LocalStickerEntity>, RemoteStickerParams>() {

    override suspend fun FlowCollector<Result<LocalStickerEntity>>.k(
        params: RemoteStickerParams,
    ) {
        // Destructuring follows the component order of RemoteStickerParams, so reordering its
        // properties would silently swap these arguments.
        val (source, providerId) = params
        val result = stickerRepo.createRemoteSticker(source, providerId)
        emit(result)
    }
}
