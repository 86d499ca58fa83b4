/*
 * Query value with an optional url, null when none is given.
 */
package app.deeplink

data class GetOpenUrl(val url: String? = null) : PointQuery
