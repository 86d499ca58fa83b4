/*
 * Emits the given count into the view model's replayed data flow.
 */
package app.main.flow

class EmitIntCoroutine(
    val viewModel: MainViewModel,
    val count: Int,
) {
    suspend operator fun invoke() {
        viewModel._data.emit(count)
    }
}
