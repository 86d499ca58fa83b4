package app.profile.load

/**
 * Also used by StickerSearchFlow, so both GIF and sticker searches share this type.
 */
data class GiphySearchParams(val query: String, val limit: Int = LIMIT, val offset: Int) {
    companion object {
        const val LIMIT = 30
    }
}
