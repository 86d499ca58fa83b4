/*
 * Supplies ProfileFollowFragment with this screen's FollowersViewModel and profile adapter, each
 * created on first read and cast to the type the base class expects.
 */
package app.pages

import app.hashtag.FragmentViewModelLazy as ViewModelInitializer
import app.otp.verify.LazyValueFactory
import app.privacy.jobs.SelectorFunction
import app.profile.flow.ProfileFollowFragment
import app.profile.flow.ProfileFollowViewModel
import profile.follow.BaseProfileFollowAdapter
import kotlin.LazyThreadSafetyMode

class FollowersFragment : ProfileFollowFragment() {
    /**
     * NONE mode skips locking, so the first read must come from a single thread, such as the main
     * thread.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer<FollowersViewModel>(this, SelectorFunction(19, this), null, 10)
    )

    val profileProviderLazy = lazy(LazyValueFactory(this, 15))

    override fun getProfileProvider() = profileProviderLazy.value as BaseProfileFollowAdapter

    override val viewModel: ProfileFollowViewModel get() = viewModelLazy.value as FollowersViewModel
}
