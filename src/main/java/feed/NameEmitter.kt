package feed

/**
 * Suspends until the name is accepted by the flow.
 */
class NameEmitter(private val viewModel: AppViewModel, private val text: String) {
    suspend fun emit() {
        viewModel.names.emit(text)
    }
}
