/*
 * A links action that carries the share URL to be shown.
 */
package app.share

data class ShowShareUrl(val url: String): LinksAction
