/*
 * Describes one image rendition; every field is nullable, so absent values simply stay null.
 */
package app.inbox2

data class GiphyImageModel(
    val height: Int?,
    val width: Int?,
    val size: Int?,
    val url: String?,
    val mp4_size: Int?,
    val mp4: String?,
    val webp_size: Int?,
    val webp: String?,
    val frames: Int?,
    val hash: String?,
)
