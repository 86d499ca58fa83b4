/*
 * Feeds each position from the view model's position flow into a PositionUpdater.
 */
package app.editor2

internal class ScrollPositionCollector(private val fragment: TrimmingDialog) {
    suspend fun collect() {
        val flow = fragment.getViewModel().position
        flow.collect(PositionUpdater(0, fragment))
    }
}
