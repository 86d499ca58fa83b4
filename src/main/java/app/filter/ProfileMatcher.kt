package app.filter

import app.notification.NotificationItem
import io.ixteto.core.data.model.Profile

/** The inbox rows that belong to [profile] (R8's predicate group; the inbox's follow update uses kind 1). */
class ProfileMatcher(val kind: Int, private val profile: Profile) : (NotificationItem) -> Boolean {
    override fun invoke(item: NotificationItem): Boolean = item.profileId == profile.id
}
