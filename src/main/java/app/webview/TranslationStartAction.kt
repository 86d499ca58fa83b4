package app.webview

import app.viewmodel.EmitTrueCoroutine
import kotlinx.coroutines.flow.FlowCollector

/** The start of a web page's API request (UrlTranslationCoroutine's onStart): the loading indicator shows. */
@Suppress("FunctionName")
fun TranslationStartAction(viewModel: WebViewViewModel): suspend FlowCollector<String>.() -> Unit =
    { EmitTrueCoroutine(viewModel).run() }
