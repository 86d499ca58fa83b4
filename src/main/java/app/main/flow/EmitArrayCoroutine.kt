/*
 * Emits the given id array into the view model's error shared flow.
 */
package app.main.flow

class EmitArrayCoroutine(
    val viewModel: MainViewModel,
    val ids: IntArray,
) {
    suspend operator fun invoke() {
        viewModel._error.emit(ids)
    }
}
