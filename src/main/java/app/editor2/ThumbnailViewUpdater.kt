/*
 * Hands each non-empty thumbnail list to the thumbnail view and sizes the view to the right edge
 * of the last frame. Empty lists are ignored.
 */
package app.editor2

import io.ixteto.lib.model.SegmentThumbnail
import kotlinx.coroutines.flow.FlowCollector

internal class ThumbnailViewUpdater(private val fragment: TrimmingDialog) :
    FlowCollector<List<SegmentThumbnail>> {

    override suspend fun emit(value: List<SegmentThumbnail>) {
        val items = value
        val binding = fragment.requireBinding()
        val thumbnailView = binding.thumbnailView
        if (items.isNotEmpty()) {
            val lastItem = items.last()
            // frames.last() throws if the final thumbnail has no frames.
            val lastThumbnail = lastItem.frames.last()
            // The right edge includes the leading offset ThumbnailLoader gives the first frame.
            val totalWidth = lastThumbnail.startX + lastThumbnail.frameWidth
            
            // Simply set the thumbnails and update total width
            thumbnailView.thumbnails = items
            // An unchanged width needs only a redraw. A new width calls requestLayout so the view
            // is measured again.
            if (thumbnailView.totalWidth == totalWidth) { // this is needed to force redraw
                thumbnailView.invalidate()
            } else {
                thumbnailView.totalWidth = totalWidth
                thumbnailView.requestLayout()
            }
        }
    }
}
