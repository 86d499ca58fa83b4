/*
 * A search history record owned by a profile, with time defaulting to its creation moment in epoch
 * milliseconds. toSearchHistoryItem copies the six display fields into a SearchHistoryItem and
 * drops profileId and time.
 */
package io.ixteto.core.data.entity

import io.ixteto.core.data.model.SearchHistoryItem

data class SearchBrowseEntity(
    val profileId: Int,
    val id: Int,
    val title: String,
    val subTitle: String,
    val thumbnailUrl: String,
    val type: Int,
    val customField: String,
    val time: Long = System.currentTimeMillis()
) {
    fun toSearchHistoryItem(): SearchHistoryItem {
        return SearchHistoryItem(
            id = this.id,
            title = this.title,
            subTitle = this.subTitle,
            thumbnailUrl = this.thumbnailUrl,
            type = this.type,
            customField = this.customField
        )
    }
}
