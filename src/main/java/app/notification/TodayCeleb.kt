/*
 * Notification item that layoutFor maps to the today-celeb layout; unlike Shimmer, every field
 * must be passed, and contentResId and feedId may be null.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class TodayCeleb(
    override val index: Int,
    override val id: String,
    override val deeplink: String,
    override val pushDate: String,
    override val thumbnailUrl: String,
    override val contentResId: Int?,
    override val profileId: Int,
    override val feedId: Int?,
    override val profile: Profile?
) : NotificationItem
