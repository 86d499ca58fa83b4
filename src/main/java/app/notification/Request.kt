/*
 * Immutable NotificationItem record for a Request notification, whose nullable isAccept allows
 * true, false or null.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class Request(
    override val index: Int,
    override val id: String,
    override val deeplink: String,
    override val pushDate: String,
    override val thumbnailUrl: String,
    override val contentResId: Int?,
    override val profileId: Int,
    override val feedId: Int?,
    val isAccept: Boolean?,
    override val profile: Profile?,
) : NotificationItem {
    /**
     * Keeps isAccept as it is and swaps only profile.
     */
    fun withProfile(profile: Profile?) =
        copy(profile = profile)
}
