/*
 * Signals a successful link deletion, carrying the list that was sent.
 */
package app.profile.link

data class OnDeletedLink(val links: List<String>) : LinksAction
