package app.search.pick2

import app.list.ListElements
import io.ixteto.core.data.model.Profile
import profile.follow.ProfileListItem

/**
 * R8's shared instances of the lists' small lambda group, kept in the adapters' companions; [kind]
 * names the lambda and [defaults] its default-argument mask.
 */
class GridSpacingSpec(val kind: Int, val defaults: Int) {
    companion object {
        /** The follow lists' rows for a page of profiles (the list pages' name for ListElements.wrap). */
        fun mapProfiles(myProfileId: Int, profiles: List<Profile?>): List<ProfileListItem> =
            ListElements.wrap(myProfileId, profiles.filterNotNull())
    }
}
