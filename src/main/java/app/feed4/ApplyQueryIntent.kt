/*
 * Carries the search text from the sticker sheet to its view model.
 */
package app.feed4

data class ApplyQueryIntent(
    val query: String
) : ViewState
