package app.feed4

/**
 * A GIF or sticker in the sticker sheet: its preview, its key and the full image.
 */
data class StickerData(
    val thumbUrl: String,
    val key: String,
    val url: String
) : ViewEffects {
    override val id: String get() = key
}
