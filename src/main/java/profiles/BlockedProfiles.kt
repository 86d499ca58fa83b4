package profiles

import java.util.Collections

/** The profiles the signed-in user has blocked, as the chat's profile-status checks last reported them. */
private val blockedProfiles: MutableSet<Int> = Collections.synchronizedSet(HashSet())

/** Records whether the signed-in user blocks the profile [id]. */
fun setBlockedProfile(id: Int, blocked: Boolean) {
    if (blocked) blockedProfiles.add(id) else blockedProfiles.remove(id)
}

/** Whether the signed-in user blocks the profile [id]. */
fun isBlockedProfile(id: Int): Boolean = id in blockedProfiles
