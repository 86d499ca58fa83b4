/*
 * List row for one profile; currentProfile becomes the row's followed flag when bound.
 */
package feed.contract

import io.ixteto.core.data.model.Profile

data class ProfileItem(override val id: String, val profile: Profile, var currentProfile: Boolean) :
    FeedRequest
