package io.ixteto.data.repo.remote.response

import extensions.orZero
import io.ixteto.core.data.model.CreatorEntity
import io.ixteto.core.data.model.response.RecommendUserResponse

/**
 * Every nullable field falls back to zero or an empty string, so a sparse response still maps; a
 * missing feed leaves both feed URLs empty.
 */
fun RecommendUserResponse.toEntity(): CreatorEntity = CreatorEntity(
    id = id.orZero(),
    creatorNickName = nickname.orEmpty(),
    type = type.orEmpty(),
    thumbnailUrl = thumbnailUrl.orEmpty(),
    videoUrl = feed?.videoUrl.orEmpty(),
    feedThumbNail = feed?.thumbnailUrl.orEmpty()
)
