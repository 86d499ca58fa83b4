/*
 * Feeds each frame duration from the view model's flow to the timeline view.
 */
package app.editor2

internal class FrameDurationCollector(private val fragment: TrimmingDialog) {
    suspend fun collect() {
        val flow = fragment.getViewModel().frameDuration
        flow.collect(FrameDurationUpdater(0, fragment))
    }
}
