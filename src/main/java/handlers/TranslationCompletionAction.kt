package handlers

import app.viewmodel.EmitFalseCoroutine
import app.webview.WebViewViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The end of a web page's API request (UrlTranslationCoroutine's onCompletion): the loading indicator goes. */
@Suppress("FunctionName")
fun TranslationCompletionAction(viewModel: WebViewViewModel): suspend FlowCollector<String>.(Throwable?) -> Unit =
    { EmitFalseCoroutine(viewModel).run() }
