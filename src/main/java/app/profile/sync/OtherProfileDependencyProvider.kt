/*
 * Builds the other-profile fragment's parts and runs its user actions, each chosen by kind: the
 * concatenated adapter, the profile and feed adapters, grid spacing, a paging trigger, the
 * view-model lookup, and the block and report dialogs. invoke builds the parts and hands kinds 4,
 * 6, 7 and 11 to performAction, which returns Unit. The concat kind reads the fragment's
 * concatConfig, profileAdapter and hashTagAdapter, so those must be resolvable when it runs.
 */
package app.profile.sync

import app.feed.action.FeedAction
import ui.videogrid.adapter.OtherProfileAdapter
import adapter.ProfileFeedAdapter
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import base.Host
import decoration.GridSpacing
import dialog.PopupDialog
import dialogstyle.CancelButtonStyle
import dialogstyle.ConfirmButtonStyle
import app.feed.action.FeedViewModel
import feedbase.LoadNextPage
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import app.loadmore.ScrollPageTrigger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named
import report.ReportMenuFragment

class OtherProfileDependencyProvider(
    val fragment: OtherProfileFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind not listed fetches the FeedViewModel qualified by the fragment's nickname from
        // its Koin scope. The cast throws if that binding is not an OtherProfileViewModel.
        return when (kind) {
            // The adapters show in this order: profile adapter, then header, then hashtag adapter.
            0 -> ConcatAdapter(
                fragment.concatConfig.value,
                fragment.profileAdapter.value,
                fragment.headerAdapter(),
                fragment.hashTagAdapter.value
            )

            1 -> OtherProfileAdapter(fragment, fragment)
            2 -> ProfileFeedAdapter(fragment, null)
            3 -> GridSpacing(fragment.requireContext(), fragment.spacingValue.value)
            4 -> performAction()
            // The trigger receives a kind-4 provider, and invoking that provider dispatches
            // LoadNextPage to the view model.
            5 -> ScrollPageTrigger(fragment.spacingValue.value, OtherProfileDependencyProvider(fragment, 4))
            6, 7 -> performAction()
            11 -> performAction()
            // This throws ClassCastException if the hosting activity is not a Host.
            12 -> (fragment.requireActivity() as Host).scopeId
            else -> fragment.getKoinScope()
                .get<FeedViewModel>(named(fragment.nicknameValue.value)) as OtherProfileViewModel
        }
    }

    /**
     * Kind 4 loads the next page, 6 asks to confirm a block, and 7 opens the report sheet. Any
     * other kind, including 11, sends FeedAction.Block.
     */
    fun performAction() {
        when (kind) {
            4 -> fragment.viewModel.dispatch(LoadNextPage)
            // The dialog's confirm handler is OtherProfileClickHandler kind 2, which sends Follow
            // and posts a relation event.
            6 -> PopupDialog.create(
                fragment.requireContext(),
                fragment.getString(R.string.block_profile_popup_title, fragment.viewModel.nickname),
                fragment.getString(R.string.block_profile_popup_body),
                CancelButtonStyle,
                ConfirmButtonStyle,
                R.string.cancel,
                R.string.block,
                null,
                OtherProfileClickHandler(fragment, 2),
                false,
                false
            ).show()

            7 -> {
                val profileId = fragment.viewModel.profileId
                ReportMenuFragment().apply {
                    // The profile id is read once, so the ID and OTHER_PROFILE_ID_KEY entries
                    // always carry the same value.
                    arguments = bundleOf(
                        "TYPE" to "TYPE_PROFILE",
                        "ID" to profileId,
                        "OTHER_PROFILE_ID_KEY" to profileId
                    )
                }.show(fragment.parentFragmentManager, "ReportBottomSheet")
            }

            else -> fragment.viewModel.send(FeedAction.Block)
        }
    }
}
