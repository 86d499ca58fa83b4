/*
 * Signals a successful link save, carrying the list that was sent.
 */
package app.profile.link

data class OnUpdatedLink(val links: List<String>) : LinksAction
