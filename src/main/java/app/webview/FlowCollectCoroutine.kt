package app.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine for every message received from the request channel
 */
class FlowCollectCoroutine(private val viewModel: WebViewViewModel) {
    
    suspend fun run(scope: CoroutineScope) {
        for (url in viewModel.requestChannel) {
            scope.launch {
                UrlTranslationCoroutine(viewModel, url.url, url.method, url.body ?: "", url.requestId).run()
            }
        }
    }
}
