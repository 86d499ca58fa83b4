/*
 * Builds request parameters, runs the custom API use case and collects its flow into a
 * ResultCollector. The start and completion actions bracket the request, and upstream errors go to
 * the page through ErrorHandlingCoroutine.
 */
package app.webview

import app.creator.ResultCollector
import handlers.TranslationCompletionAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import network.request.RequestParams

/**
 * Requests data for the given parameters and collects the resulting flow
 */
class UrlTranslationCoroutine(
    private val viewModel: WebViewViewModel, 
    private val storeId: String, 
    private val country: String, 
    private val language: String, 
    private val url: String
) {
    
    suspend fun run() {
        // Only the country is lowercased; storeId and language are passed unchanged.
        val params = RequestParams(
            storeId,
            country.lowercase(),
            language
        )
        
        // catch comes after onCompletion, so the completion action still runs on failure. catch
        // only handles upstream errors, not exceptions thrown inside ResultCollector.
        viewModel.customApiUseCase.invoke(params)
            .onStart(TranslationStartAction(viewModel))
            .onCompletion(TranslationCompletionAction(viewModel))
            .catch { ErrorHandlingCoroutine(viewModel).run(it) }
            .collect(ResultCollector(2, viewModel, url))
    }
}
