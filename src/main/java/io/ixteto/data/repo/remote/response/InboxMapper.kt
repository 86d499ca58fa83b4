/*
 * Builds an InboxEntity from a possibly null inbox response plus an id supplied by the caller,
 * filling missing text with empty strings and missing numbers with 0.
 */
package io.ixteto.data.repo.remote.response

import io.ixteto.core.data.model.response.firebase.InboxResponse
import app.inbox2.InboxEntity
import extensions.orZero

/**
 * Profile ids arrive as strings, so a value that does not parse as an Int becomes 0, the same as a
 * missing one.
 */
fun InboxResponse?.toInboxEntity(id: String, isRead: Boolean = false): InboxEntity {
    return InboxEntity(
        id = id,
        deepLink = this?.deepLink.orEmpty(),
        feedId = this?.toFeedId().orZero(),
        feedThumbnailUrl = this?.feedThumbnailUrl.orEmpty(),
        pushBody = this?.pushBody.orEmpty(),
        pushDate = this?.pushDate.orEmpty(),
        pushType = this?.pushType.orEmpty(),
        receiveProfileId = this?.receiveProfileId?.toIntOrNull().orZero(),
        senderProfileId = this?.senderProfileId?.toIntOrNull().orZero(),
        senderProfileThumbnailUrl = this?.senderProfileThumbnailUrl.orEmpty(),
        isFollowing = isRead,
        isAcceptFollowRequest = this?.acceptFollowRequestYN.orEmpty(),
        leftThumbnailUrl = this?.leftThumbnailUrl.orEmpty(),
        voteDay = this?.voteDay.orEmpty()
    )
}
