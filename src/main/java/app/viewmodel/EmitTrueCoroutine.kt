package app.viewmodel

/**
 * The EmitTrueCoroutine class emits true to the state flow of the ViewModel.
 *
 * @param viewModel The ViewModel instance.<br>
 *
 * Usage:
 *      EmitTrueCoroutine(viewModel).run()
 */
class EmitTrueCoroutine constructor(private val viewModel: BaseViewModel<*>) {
    /**
     * Call from a coroutine; suspends until stateFlow accepts true.
     */
    suspend fun run() {
        viewModel.stateFlow.emit(true)
    }
}
