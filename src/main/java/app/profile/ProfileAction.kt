package app.profile

import app.feed.action.RequestFollowProfile
import app.feed2.FeedFragment
import io.ixteto.core.data.model.feed.ProfileEntity

/** What a screen runs on a profile once the user is logged in; kind 8 follows it from a feed. */
class ProfileAction(private val kind: Int, private val fragment: FeedFragment<*>, private val profile: ProfileEntity) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        else -> fragment.viewModel.dispatch(RequestFollowProfile(profile.id, profile.isPublic))
    }
}
