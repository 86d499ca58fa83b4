package io.ixteto.core.data.model.response

import io.ixteto.core.data.model.SearchSection
import util.toIntOrZero

/**
 * 섹션 정보
 */
fun FeedContainerResponse?.toSearchSection(): SearchSection = SearchSection(
    id = this?.id.toIntOrZero(),
    count = this?.feedCount.toIntOrZero(),
    title = this?.name.orEmpty(),
    subTitle = this?.play?.description,
    thumbnail = this?.play?.thumbnailUrl,
    items = this?.feedList.toSectionItems()
)
