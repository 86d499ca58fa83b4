/*
 * Notification item that needs only an index, since every other field has a default; as a data
 * class, two Shimmer(0) values compare equal.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class Shimmer(
    override val index: Int,
    override val id: String = "",
    override val deeplink: String = "",
    override val pushDate: String = "",
    override val thumbnailUrl: String = "",
    override val contentResId: Int = 0,
    override val profileId: Int = 0,
    override val feedId: Int = 0,
    override val profile: Profile? = null
) : NotificationItem
