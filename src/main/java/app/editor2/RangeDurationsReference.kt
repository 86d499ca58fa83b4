/*
 * Seeks the view model to its pending range value, if set, then clears it.
 */
package app.editor2

class RangeDurationsReference(private val receiver: EditorViewModel) : () -> Unit {
    override fun invoke() {
        receiver.pendingRangeDurationMs?.let { receiver.seekTo(it.toInt()) }
        receiver.pendingRangeDurationMs = null
    }
}
