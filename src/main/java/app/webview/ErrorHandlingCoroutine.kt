package app.webview

/**
 * Sends the message of a flow error to the request channel
 */
class ErrorHandlingCoroutine(private val viewModel: WebViewViewModel) {
    
    suspend fun run(error: Throwable) {
        val message = error.message ?: "Unknown error"
        viewModel.requestChannel.send(message)
    }
}
