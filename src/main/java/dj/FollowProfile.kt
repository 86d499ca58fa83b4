/*
 * Intent carrying the profile whose follow action was clicked, handled by
 * FeedTaggedProfilesViewModel.
 */
package dj

import io.ixteto.core.data.model.Profile

data class FollowProfile(val profile: Profile) : FeedAction
