/*
 * Notification item that layoutFor maps to the vote-winner layout; all nine properties override
 * NotificationItem members, with nullable contentResId, feedId and profile.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class VoteWinner(
    override val index: Int,
    override val id: String,
    override val deeplink: String,
    override val pushDate: String,
    override val thumbnailUrl: String,
    override val contentResId: Int?,
    override val profileId: Int,
    override val profile: Profile?,
    override val feedId: Int?
) : NotificationItem
