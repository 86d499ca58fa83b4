/*
 * Builds one sheet dependency per kind: the adapter, the feedId or feedOwnerId argument, an action
 * sheet whose item clicks go to ReplyActionLambda kind 3 (insertMention), the ReplyViewModel from
 * the parent fragment, or, for any other kind, a root view.
 */
package app.reply.ui

import app.reply.adapter.ReplyActionSheet
import app.binding.FragmentReplyBottomSheetBinding
import app.reply.adapter.ReplyAdapter as ArFragmentConstants
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ReplyDependencyLambda(val sheet: ReplyBottomSheet, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The sheet's list adapter.
        0 -> ArFragmentConstants()
        1 -> argumentId()
        2 -> argumentId()
        4 -> ReplyActionSheet().apply { onItemClick = ReplyActionLambda(sheet, 3) }
        5 -> sheet.requireParentFragment().getViewModel<ReplyViewModel>()
        else -> if (sheet.parentFragment is VideoListFragment) {
            sheet.requireParentFragment().requireView()
        } else {
            (sheet._binding!! as FragmentReplyBottomSheetBinding).root
        }
    }

    fun argumentId(): Int = when (kind) {
        // A missing arguments bundle gives 0, and getInt on a present bundle also returns 0 when
        // the key is absent.
        1 -> { sheet.arguments?.getInt("feedId") ?: 0 }
        else -> { sheet.arguments?.getInt("feedOwnerId") ?: 0 }
    }
}
