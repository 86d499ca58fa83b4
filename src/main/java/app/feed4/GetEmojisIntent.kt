/*
 * Asks for emojis matching the given query text.
 */
package app.feed4

data class GetEmojisIntent(
    val query: String
) : ViewState
