/*
 * Holds one result item; if images is null, toStickerData produces empty URLs.
 */
package app.inbox2

data class GiphyModel(
    var type: String?,
    var id: String?,
    var url: String?,
    var slug: String?,
    var images: GiphyImageSetModel?
)
