/*
 * Maps a decoded RankCreatorResponse onto the RankCreator model, filling each possibly null field
 * through an or-helper.
 */
@file:JvmName("RankCreatorResponseKt")

package io.ixteto.core.data.model.response

import extensions.orFalse
import io.ixteto.core.data.model.RankCreator
import extensions.orZero

/**
 * Int fields go through orZero, Boolean fields through orFalse, and String fields through orEmpty,
 * so a null name becomes an empty string.
 */
fun RankCreatorResponse.toModel(): RankCreator {
    return RankCreator(
        id = this.id.orZero(),
        down = this.down.orZero(),
        followerCount = this.followerCount.orZero(),
        isFollowingRequest = this.isFollowingRequest.orFalse(),
        isNewRanker = this.isNewRanker.orFalse(),
        name = this.name.orEmpty(),
        nickname = this.nickname.orEmpty(),
        point = this.point.orZero(),
        rank = this.rank.orZero(),
        thumbnailUrl = this.thumbnailUrl.orEmpty(),
        type = this.type.orEmpty(),
        up = this.up.orZero(),
        videoFeedCount = this.videoFeedCount.orZero()
    )
}
