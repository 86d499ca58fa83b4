/*
 * Deferred seek that, when invoked, moves the editor to the stored position narrowed from Long to
 * Int.
 */
package app.editor2

internal class SeekLambda(
    private val editor: EditorViewModel,
    private val position: Long,
) : () -> Unit {
    override fun invoke() {
        editor.seekTo(position.toInt())
    }
}
