/*
 * Carries an API call's URL, method, optional body and request id.
 */
package webview.api

data class CallAPI(val url: String, val method: String, val body: String?, val requestId: String)
