/*
 * Asks for GIFs matching the given query text.
 */
package app.feed4

data class GetGifsIntent(
    val query: String
) : ViewState
