/*
 * Shows followings through a Koin-provided FollowingsViewModel and a lazily built
 * ProfileCardAdapter that serves as the profile provider.
 */
package app.feed.viewmodel

import app.profile.flow.ProfileFollowFragment
import profile.follow.ProfileCardAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowingsFragment : ProfileFollowFragment() {
    override val viewModel: FollowingsViewModel by viewModel()
    private val cardAdapter: ProfileCardAdapter by lazy { ProfileCardAdapter(this) }

    override fun getProfileProvider(): ProfileCardAdapter = cardAdapter
}
