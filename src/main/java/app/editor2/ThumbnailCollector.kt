/*
 * Feeds each thumbnail list from the view model into a ThumbnailViewUpdater.
 */
package app.editor2

internal class ThumbnailCollector(private val fragment: TrimmingDialog) {
    suspend fun collect() {
        val flow = fragment.getViewModel().thumbnails
        flow.collect(ThumbnailViewUpdater(fragment))
    }
}
