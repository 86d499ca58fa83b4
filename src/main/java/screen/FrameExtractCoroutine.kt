/*
 * Grabs one video frame at a millisecond position, puts it into the thumbnail list entry whose id
 * matches, and emits the updated list back into thumbnailsFlow.
 */
package screen

import android.media.MediaMetadataRetriever
import listutils.mapMatching
import app.trimming.ThumbnailMapper
import selectors.IdSelector

suspend fun frameExtractCoroutine(
    viewModel: VideoPreviewViewModel,
    position: Long,
    id: String
) {
    val bitmap = try {
        // getFrameAtTime takes microseconds, hence the multiply by 1000; a null retriever or any
        // exception leaves bitmap null, and then nothing is emitted.
        viewModel.metadataRetriever?.getFrameAtTime(
            position * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
    } catch (e: Exception) {
        null
    }
    if (bitmap != null) {
        val flow = viewModel.thumbnailsFlow
        val items = flow.value as Iterable<*>
        val mapper = ThumbnailMapper(1, bitmap)
        val selector = IdSelector(id, 27)
        val result = items.mapMatching(mapper, selector)
        flow.emit(result)
    }
}
