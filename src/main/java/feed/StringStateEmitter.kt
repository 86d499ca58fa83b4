package feed

/**
 * Suspends until the string state is accepted by the flow.
 */
class StringStateEmitter(private val viewModel: AppViewModel, private val value: String) {
    suspend fun emit() {
        viewModel.stringStates.emit(value)
    }
}
