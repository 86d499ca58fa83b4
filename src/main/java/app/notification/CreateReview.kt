/*
 * Immutable NotificationItem record for a CreateReview notification.
 */
package app.notification

import io.ixteto.core.data.model.Profile

data class CreateReview(
    override val index: Int,
    override val id: String,
    override val pushDate: String,
    override val deeplink: String,
    override val thumbnailUrl: String,
    override val profileId: Int,
    override val contentResId: Int?,
    override val feedId: Int?,
    override val profile: Profile?
) : NotificationItem {
    /**
     * Builds a copy that differs only in profile and leaves this instance unchanged; passing null
     * clears it.
     */
    fun withProfile(profile: Profile?) =
        copy(profile = profile)
}
