/*
 * Pairs a list of ViewEffects with the GiphyPagination state for that page.
 */
package app.inbox2

import app.feed4.ViewEffects

data class StickerAdapterData(
    val data : List<ViewEffects>,
    val pagination: GiphyPagination
)
