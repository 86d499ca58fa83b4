package app.inbox2

/**
 * One page of Giphy results: the GIFs or stickers and where the page stands in the whole result.
 */
data class GiphyData(
    val data: List<GiphyModel>,
    val pagination: GiphyPagination
)
