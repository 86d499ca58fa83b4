/*
 * Converts a page of Giphy results into sticker adapter data, mapping each item and passing
 * pagination through unchanged.
 */
package app.inbox2

import app.feed4.StickerData

fun GiphyData.toAdapterData(): StickerAdapterData {
    return StickerAdapterData(
        data.map { it.toStickerData() },
        pagination
    )
}

fun GiphyModel.toStickerData(): StickerData {
    // A missing id, image set or URL becomes an empty string, so these arguments are never null.
    return StickerData(
        thumbUrl = images?.preview_gif?.url ?: "",
        key = id ?: "",
        url = images?.original?.url ?: ""
    )
}
