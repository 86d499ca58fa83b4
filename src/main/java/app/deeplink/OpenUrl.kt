/*
 * Action value carrying the url to open, which is required.
 */
package app.deeplink

data class OpenUrl(val url: String) : PointAction
