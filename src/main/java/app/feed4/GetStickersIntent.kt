package app.feed4

/**
 * Requests the stickers matching [query]
 * @property query input
 */
data class GetStickersIntent (
    val query: String
)  : ViewState
