/*
 * Binds one profile to three small tasks chosen by mode. Mode 0 writes the profile's id into an
 * Intent. Modes 1 and 2 test whether a notification item refers to this profile. Other modes test
 * whether a Profile has the same id.
 */
package app.feed.likedprofiles

import app.notification.NotificationItem
import android.content.Intent
import io.ixteto.core.data.model.Profile

class ProfileIdMatcher(
    private val mode: Int,
    private val profile: Profile
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            // putProfileId returns Unit, which becomes the Any result.
            0 -> putProfileId(value as Intent)
            1, 2 -> matches(value as NotificationItem)
            else -> matches(value as Profile)
        }
    }

    private fun putProfileId(intent: Intent) {
        intent.putExtra("PROFILE_ID", profile.id)
    }

    private fun matches(notification: NotificationItem): Boolean {
        return notification.profileId == profile.id
    }

    private fun matches(profile: Profile): Boolean {
        return profile.id == this.profile.id
    }

}
