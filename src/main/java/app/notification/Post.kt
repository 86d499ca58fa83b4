/*
 * Immutable NotificationItem record for a Post notification, adding postThumbnailUrl beside the
 * shared thumbnailUrl.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class Post(
    override val index: Int,
    override val id: String,
    override val deeplink: String,
    override val pushDate: String,
    override val thumbnailUrl: String,
    override val contentResId: Int?,
    override val profileId: Int,
    override val feedId: Int?,
    val postThumbnailUrl: String,
    override val profile: Profile?
) : NotificationItem {
    /**
     * Copies every field, postThumbnailUrl included, and replaces only profile.
     */
    fun withProfile(profile: Profile?) =
        copy(profile = profile)
}
