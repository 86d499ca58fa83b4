/*
 * An ApiOutcome variant that carries only an error message.
 */
package webview.api

data class HandleAPIException(val msg: String) : ApiOutcome
