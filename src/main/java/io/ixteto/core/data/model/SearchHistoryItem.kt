/*
 * Search-history entry with defaults on every field, convertible into the storage entity for one
 * profile.
 */
package io.ixteto.core.data.model

import io.ixteto.core.data.entity.SearchBrowseEntity

data class SearchHistoryItem(val id: Int = 0, val title: String = "", val subTitle: String = "", val thumbnailUrl: String = "", val type: Int = 1, val customField: String = "") {
    /**
     * Arguments are positional, so their order must stay in step with SearchBrowseEntity's
     * constructor.
     */
    fun toSearchBrowseEntity(profileId: Int): SearchBrowseEntity =
        SearchBrowseEntity(profileId, id, title, subTitle, thumbnailUrl, type, customField)

    companion object
}
