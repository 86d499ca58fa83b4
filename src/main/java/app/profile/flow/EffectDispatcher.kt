/*
 * Turns a follow button's choice into a follow intent for the fragment's view model: type 0 asks
 * to follow, 1 withdraws a pending request, and any other value unfollows.
 */
package app.profile.flow

import profile.DeleteFollowRequest
import profile.RequestFollowProfile
import profile.UnFollowProfile

class EffectDispatcher(
    private val fragment: ProfileFollowFragment,
    private val userId: Int,
    private val isPublic: Boolean,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel

        // The fragment's onFollowUnhideClick passes 0 for a profile that is not followed, 1 for a
        // pending request and 2 for a followed profile.
        when (type) {
            0 -> viewModel.sendIntent(RequestFollowProfile(userId, isPublic))

            1 -> viewModel.sendIntent(
                DeleteFollowRequest(userId, isPublic)
            )

            else -> viewModel.sendIntent(
                UnFollowProfile(userId, isPublic)
            )
        }
    }
}
