/*
 * Splits the thumbnail strip width into placeholder items, emits them, then launches one frame
 * grab per item at evenly spaced times. positionMs becomes the time per item, which the playback
 * sync loop also reads as the segment length.
 */
package screen

import app.ui.thumbnail.VideoCoverItem
import app.util2.launchInScopeSecond

suspend fun thumbnailListCoroutine(viewModel: VideoPreviewViewModel) {
    val total = viewModel.totalThumbnailWidth()
    val width = viewModel.thumbnailWidth()
    val itemWidth: Int
    val count: Int
    // The last item takes the remainder when the total does not divide evenly.
    if (total % width == 0) {
        itemWidth = width
        count = total / width
    } else {
        val remainder = total % width
        // Example: total 1000 and width 300 give count 4, with widths 300, 300, 300 and 100.
        count = total / width + 1
        itemWidth = remainder
    }
    val list = ArrayList<VideoCoverItem>(count)
    for (i in 0 until count) {
        list.add(VideoCoverItem(i.toString(), null, if (i == count - 1) itemWidth else width))
    }
    viewModel.thumbnailsFlow.emit(list)
    // Integer division: a 10000 ms video with 4 items gives 2500 ms each, so frames are grabbed at
    // 0, 2500, 5000 and 7500.
    viewModel.positionMs = viewModel.durationMs / count
    var index = 0
    list.forEach { item ->
        val id = item.id
        val delay = index * viewModel.positionMs
        viewModel.launchInScopeSecond { frameExtractCoroutine(viewModel, delay, id) }
        index++
    }
}
