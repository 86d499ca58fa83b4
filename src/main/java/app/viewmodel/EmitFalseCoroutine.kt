package app.viewmodel

/**
 * The EmitFalseCoroutine class emits false to the state flow of the ViewModel.
 *
 * @param viewModel The ViewModel instance.<br>
 *
 * Usage:
 *      EmitFalseCoroutine(viewModel).run()
 */
class EmitFalseCoroutine constructor(private val viewModel: BaseViewModel<*>) {
    /**
     * Call from a coroutine; suspends until stateFlow accepts false.
     */
    suspend fun run() {
        viewModel.stateFlow.emit(false)
    }
}
