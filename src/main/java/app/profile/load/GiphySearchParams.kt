package app.profile.load

/**
 * Also used by StickerSearchFlow, so both GIF and sticker searches share this type.
 */
data class GiphySearchParams(val query: String, val limit: Int = LIMIT, val offset: Int) {
    /** A page of [query] from [offset], of the fixed page size (the sticker picker's form). */
    constructor(query: String, offset: Int) : this(query, LIMIT, offset)

    companion object {
        const val LIMIT = 30
    }
}
