/*
 * Notification item for the vote-result layout; voteDate is its only property outside
 * NotificationItem, yet it still counts in equals, hashCode and copy.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class VoteResult(
    override val index: Int,
    override val id: String,
    override val deeplink: String,
    override val pushDate: String,
    override val thumbnailUrl: String,
    override val contentResId: Int?,
    override val profileId: Int,
    val voteDate: String?,
    override val feedId: Int?,
    override val profile: Profile?
) : NotificationItem
