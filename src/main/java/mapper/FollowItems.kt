package mapper

import app.list.ListElements
import io.ixteto.core.data.model.Profile
import profile.follow.ProfileListItem

/** The rows of a follow list page: one per profile of [page]; [myProfileId]'s row is the user's own. */
fun buildFollowItems(myProfileId: Int, page: List<Any>): List<ProfileListItem> =
    ListElements.wrap(myProfileId, page.filterIsInstance<Profile>())
