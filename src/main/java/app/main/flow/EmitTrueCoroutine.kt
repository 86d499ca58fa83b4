/*
 * Emits true into the loading flow; MainViewModel.load launches this in viewModelScope.
 */
package app.main.flow

class EmitTrueCoroutine(
    val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        viewModel._loading.emit(true)
    }
}
