/*
 * Opens a ReplyBottomSheet for one feed in the fragment's child fragment manager, with feedId and
 * feedOwnerId passed as its arguments.
 */
package app.gallery.data

import androidx.core.os.bundleOf
import app.feed2.FeedFragment
import io.ixteto.ui.fragments.reply.ReplyBottomSheet

internal class ReplySheetLauncher(private val feedId: Int, private val feedOwnerId: Int, private val reactorFragment: FeedFragment<*>) : Function0<Unit> {

    override fun invoke() {
        ReplyBottomSheet().apply {
            // Inside apply the receiver is the sheet, so the qualified this reads the launcher's
            // own fields.
            arguments = (bundleOf(
                "feedId" to this@ReplySheetLauncher.feedId,
                "feedOwnerId" to this@ReplySheetLauncher.feedOwnerId
            ))

        }.show(reactorFragment.childFragmentManager, "ReplyBottomSheet")
    }
}
