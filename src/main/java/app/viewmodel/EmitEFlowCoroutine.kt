package app.viewmodel

/**
 * The EmitEFlowCoroutine class sends a value to the effect channel of the ViewModel.
 *
 * @param viewModel The ViewModel instance.
 * @param data The data to be sent.<br>
 *
 * Usage:
 *      EmitEFlowCoroutine(viewModel, data).run()
 */
class EmitEFlowCoroutine constructor (private val viewModel: BaseViewModel<*>, private val data: Any) {
    /**
     * Suspends until the effect channel accepts data, so call it from a coroutine.
     */
    suspend fun run() {
        viewModel.effectChannel.send(data)
    }
}
