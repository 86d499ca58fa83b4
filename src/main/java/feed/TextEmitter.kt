package feed

/**
 * Suspends until the text is accepted by the flow.
 */
class TextEmitter(private val viewModel: AppViewModel, private val text: String) {
    suspend fun emit() {
        viewModel.texts.emit(text)
    }
}
