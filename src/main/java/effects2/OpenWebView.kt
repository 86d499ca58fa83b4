/*
 * Navigation action carrying the URL to show in a web view.
 */
package effects2

data class OpenWebView(val url: String) : NavigationAction
