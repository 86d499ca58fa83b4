/*
 * A player callback that launches the view model's video sync with no completion action.
 */
package app.editor2

class SyncVideoReference(private val receiver: EditorViewModel) : () -> Unit {
    override fun invoke() {
        receiver.syncVideoToPlayer()
    }
}
