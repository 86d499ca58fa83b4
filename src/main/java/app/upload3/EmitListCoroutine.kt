/*
 * Emits the given hashtag list once into the repository's itemsFlow.
 */
package app.upload3

import io.ixteto.core.data.model.HashTag

internal suspend fun EmitListCoroutine(viewModel: UploadRepository, items: List<HashTag>) {
    viewModel.itemsFlow.emit(items)
}
