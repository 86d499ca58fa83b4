/*
 * Maps feed responses into search section items and tolerates null lists and null entries.
 */
package io.ixteto.core.data.model.response

import extensions.orZero

import io.ixteto.core.data.model.SearchSectionItem

fun SimpleFeedResponse.toSectionItem(): SearchSectionItem {
    return SearchSectionItem(
        id = id.orZero(),
        thumbnailUrl = smallThumbnailUrl.orEmpty(),
        readCount = readCount.orZero()
    )
}

fun List<SimpleFeedResponse?>?.toSectionItems(): List<SearchSectionItem> {
    // A null list gives an empty list, and null entries are dropped, so [a, null] yields one item.
    return this?.map { it?.toSectionItem() }.orEmpty().filterNotNull()
}
