package app.webview

import org.json.JSONObject

/**
 * Sends the message of a flow error to the page (getErrorResponse)
 */
class ErrorHandlingCoroutine(private val viewModel: WebViewViewModel) {
    
    suspend fun run(error: Throwable) {
        val message = error.message ?: "Unknown error"
        viewModel.scriptEvents.emit(WebViewViewModel.ScriptCall("getErrorResponse", "{errorMessage: ${JSONObject.quote(message)}}"))
    }
}
