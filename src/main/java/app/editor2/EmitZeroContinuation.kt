/*
 * Suspends until 0 is emitted to the view model's mutable position flow.
 */
package app.editor2

internal class EmitZeroContinuation(private val viewModel: EditorViewModel) {
    suspend operator fun invoke() {
        viewModel.mutablePosition.emit(0)
    }
}
