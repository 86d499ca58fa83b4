/*
 * Carries a url string as a MainActivityEffect, and equality compares that url.
 */
package app.event

data class HandleDeepLink(val url: String):MainActivityEffect
