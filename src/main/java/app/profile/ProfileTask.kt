package app.profile

import app.analytics3.SocialEvent
import app.tracking.TrackerGroup

/** The analytics event of [kind] for [profileId] (27: "notifications_check", an inbox row tapped). */
fun ProfileTask(profileId: Int, kind: Int): TrackerGroup = SocialEvent(profileId, kind, null)
