/*
 * Copies a profile or feed entity with its public flag, and for profiles also its following flag,
 * taken from the constructor flags. Modes 0 and 1 map a nullable Profile; other modes map a
 * FeedEntity's nested profile.
 */
package app.feed.likedprofiles

import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.FeedEntity

class ProfileVisibilityMapper(
    private val mode: Int,
    private val showPublic: Boolean,
    private val includeHidden: Boolean
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0, 1 -> mapProfile(value as Profile?)
            else -> mapEntity(value as FeedEntity)
        }
    }

    private fun mapProfile(profile: Profile?): Profile? {
        // A public profile takes showPublic; a non-public one becomes public only if both flags
        // are true. For example, isPublic false, showPublic true and includeHidden false gives
        // false. A null input returns null.
        return profile?.copy(
            isPublic = if (profile.isPublic) showPublic else showPublic && includeHidden,
            isFollowing = showPublic
        )
    }

    private fun mapEntity(entity: FeedEntity): FeedEntity {
        // Only isPublic changes here; includeHidden and isFollowing are not applied to entities.
        return entity.copy(profile = entity.profile.copy(isPublic = showPublic))
    }
}
