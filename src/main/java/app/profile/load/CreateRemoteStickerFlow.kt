/*
 * Creates a sticker file from a remote source through the repository and emits that one File.
 */
package app.profile.load

import usecase.FlowUseCase
import io.ixteto.data.repo.sticker.StickerRepository
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class CreateRemoteStickerFlow(
    private val stickerRepo: StickerRepository,
) : FlowUseCase<RemoteStickerParams, File>() {

    override suspend fun execute(
        collector: FlowCollector<File>, params: RemoteStickerParams,
    ): Unit = with(collector) {
        // Destructuring follows property order: source first, providerId second.
        val (source, providerId) = params
        val result = stickerRepo.createRemoteSticker(source, providerId)
        emit(result)
    }
}
