/*
 * Groups three nullable renditions; toStickerData reads only original and preview_gif.
 */
package app.inbox2

data class GiphyImageSetModel(
    var original: GiphyImageModel?,
    var fixed_width_downsampled: GiphyImageModel?,
    var preview_gif: GiphyImageModel?
)
