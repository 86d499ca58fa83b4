/*
 * A search result row that wraps a HashTag; SearchAdapter gives it the hashtag layout and a
 * HashTagViewHolder.
 */
package app.search3

import io.ixteto.core.data.model.HashTag

data class HashTagItem(
    override val id: String,
    val hashTag: HashTag
) : SearchItem
