package app.inbox2

import app.feed4.ViewEffects

/**
 * One emoji of the bundled emoji list.
 */
data class EmojiItem(
    val slug: String,
    val character: String,
    val unicodeName: String,
    val codePoint: String,
    val group: String,
    val subGroup: String
) : ViewEffects {
    override val id: String get() = slug
}

/**
 * Where a page stands in the whole search result: total matches, page size and start.
 */
data class SearchMeta(
    val total: Int,
    val limit: Int,
    val offset: Int
)

/**
 * One page of an emoji search.
 */
data class SearchResult2(
    val emojis: List<EmojiItem>,
    val meta: SearchMeta
)

/**
 * A page of emojis as the sticker sheet shows it.
 */
data class EmojiAdapterData(
    val data: List<EmojiItem>,
    val meta: SearchMeta
)

fun SearchResult2.toAdapterData(): EmojiAdapterData = EmojiAdapterData(emojis, meta)
