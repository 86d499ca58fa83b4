package app.list

import io.ixteto.core.data.model.Profile
import profile.follow.Item
import profile.follow.ProfileListItem
import profile.follow.Shimmer

/** The rows of the follow lists. */
object ListElements {

    /** The placeholder rows shown before the first page arrives. */
    fun initialItems(): List<ProfileListItem> = List(10) { Shimmer("shimmer_$it") }

    /** One row per profile; the row of [myProfileId] is the user's own. */
    fun wrap(myProfileId: Int, profiles: List<Profile>): List<ProfileListItem> =
        profiles.map { profile -> Item(profile.id.toString(), profile, profile.id == myProfileId) }
}
