/*
 * Action that asks the view model to follow or unfollow the given profile.
 */
package app.feed.likedprofiles

import io.ixteto.core.data.model.Profile

data class FollowProfile(val profile: Profile) : ClearLoadingJob
