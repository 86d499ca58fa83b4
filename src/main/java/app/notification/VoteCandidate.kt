/*
 * Notification item shown with the vote-candidate layout; its constructor takes profile before
 * feedId, so positional calls must follow this order, not TodayCeleb's.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class VoteCandidate(
    override val index: Int,
    override val id: String,
    override val deeplink: String,
    override val pushDate: String,
    override val thumbnailUrl: String,
    override val contentResId: Int?,
    override val profileId: Int,
    override val profile: Profile?,
    override val feedId: Int?,
) : NotificationItem
