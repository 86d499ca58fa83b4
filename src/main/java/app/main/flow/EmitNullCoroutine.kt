/*
 * Emits null into the data flow, so late collectors replay null.
 */
package app.main.flow

class EmitNullCoroutine(
    val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        viewModel._data.emit(null)
    }
}
