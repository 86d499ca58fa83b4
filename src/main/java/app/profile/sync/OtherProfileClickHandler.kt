/*
 * Handles the other-profile screen's back and options clicks, its block-dialog confirmation and
 * its tab changes through one callback whose branch is fixed by kind. invoke casts its argument to
 * what each kind expects: a View for kinds 0 and 1, a DialogInterface for kind 2, and a Number for
 * the rest. Any other argument type throws ClassCastException.
 */
package app.profile.sync

import app.feed.action.FeedAction
import adapter.FeedItem
import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import app.prefs2.AuthLocalRepoImpl
import common.postEvent
import events.ProfileRelationEvent
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import ui.profile.OtherProfileOptionsSheet

class OtherProfileClickHandler(
    val fragment: OtherProfileFragment,
    val kind: Int
) : (Any?) -> Unit {
    fun onTabChanged(position: Int) {
        // Only resolves the view model; these positions trigger nothing else.
        when (kind) {
            3 -> fragment.viewModel
            4 -> fragment.viewModel
            else -> fragment.viewModel
        }
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 acts as system back navigation, so any registered back callbacks run
                // first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The sheet counts the profile as blocked only when the first block-state item is
                // FeedItem.Follow. The view model's isBlocked also counts FeedItem.Ad.
                val isBlocked = fragment.viewModel.blockStateFlow.value.firstOrNull() is FeedItem.Follow
                OtherProfileOptionsSheet().apply {
                    arguments = bundleOf("IsBlocked" to isBlocked)
                }.show(fragment.parentFragmentManager, "OtherProfileOptionsBottomSheet")
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onClick(value as View)
            1 -> onClick(value as View)
            2 -> {
                value as DialogInterface
                // Kind 2 is the confirm callback of the block dialog that
                // OtherProfileDependencyProvider builds. The view model handles Follow by
                // launching BlockProfileTask.
                fragment.viewModel.send(FeedAction.Follow)
                val viewModel = fragment.viewModel
                // The event carries the cached own profile id, the viewed profileId and 2. The
                // cast throws if authLocalRepo is not an AuthLocalRepoImpl.
                postEvent(
                    ProfileRelationEvent(
                        (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                        viewModel.profileId,
                        2
                    )
                )
            }
            3 -> onTabChanged((value as Number).toInt())
            4 -> onTabChanged((value as Number).toInt())
            else -> onTabChanged((value as Number).toInt())
        }
    }
}
