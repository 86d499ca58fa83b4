package app.viewmodel

/**
 * EmitFieldFlowCoroutine sends a value into the intent channel of a ViewModel.
 *
 * @param viewModel The ViewModel instance.
 * @param field The value to be sent to the ViewModel.<br>
 */
class EmitFieldFlowCoroutine(private val viewModel: BaseViewModel<*>, private val field: Any) {
    /**
     * Suspends while the intent channel cannot accept the value.
     */
    suspend fun run() {
        viewModel.intentChannel.send(field)
    }
}
