/*
 * Converts a recommended-user response into a CreatorEntity, defaulting each absent field through
 * orZero or orEmpty; a null feed leaves both video fields empty.
 */
package io.ixteto.data.repo.remote.response

import extensions.orZero
import io.ixteto.core.data.model.CreatorEntity
import io.ixteto.core.data.model.response.RecommendUserResponse

fun RecommendUserResponse.toEntity(): CreatorEntity = CreatorEntity(
    profileId = id.orZero(),
    nickname = nickname.orEmpty(),
    type = type.orEmpty(),
    profileImageUrl = thumbnailUrl.orEmpty(),
    videoUrl = feed?.videoUrl.orEmpty(),
    videoThumbnailUrl = feed?.thumbnailUrl.orEmpty()
)
