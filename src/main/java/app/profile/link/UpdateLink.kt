/*
 * Asks the link view model to save url at the selected position.
 */
package app.profile.link

data class UpdateLink(val url: String) : LinkAction
