/*
 * An ApiOutcome variant that carries a web view response, which may be null.
 */
package webview.api

import io.ixteto.ui.v2.webview.model.WebViewResponse

data class HandleAPIResult(val response: WebViewResponse?) : ApiOutcome
