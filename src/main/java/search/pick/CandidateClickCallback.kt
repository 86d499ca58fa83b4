/*
 * Handles taps on a candidate card and sends them to the owning SearchPick1stFragment. Kind 0
 * serves the more icon and kind 1 the vote button, as CandidateViewHolder wires them. The
 * candidate is read from the holder when the tap happens, so a tap acts on whatever that holder
 * last bound.
 */
package search.pick

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.view.effects.LaunchActivityEffect
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

class CandidateClickCallback(private val holder: CandidateViewHolder,
                             private val adapter: CandidateAdapter,
                             private val kind: Int
) : (Any) -> Unit {
    /**
     * Read at each tap, not stored, so a holder that has been rebound gives its new candidate.
     */
    private val candidate get() = holder.candidate
    private val owner: SearchPick1stFragment get() = adapter.callback as SearchPick1stFragment

    override fun invoke(p1: Any) {
        // Kind 0 expects the tapped view to be an AppCompatImageView; the cast throws otherwise.
        if (kind == 0) {
            p1 as AppCompatImageView

            // A holder that has not bound a candidate yet ignores the tap.
            val paidItem = candidate ?: return

            // The checks run in order, so a candidate flagged both isBlockUser and isBlockMe goes
            // only to H1, and the sensitive checks run only when neither block flag is set.
            if (paidItem.isBlockUser) {
                owner.H1(paidItem)
            } else if (paidItem.isBlockMe) {
                val fragment = owner
                val context = fragment.requireContext()
                val intent = Intent(context, SearchPickBlockedActivity::class.java)
                LaunchActivityEffect.INTENT_INIT.invoke(intent)
                intent.putExtra("IsFromWinnerKey", false)
                // Android returns no result for a negative request code, so this launch reports
                // nothing back.
                fragment.startActivityForResult(intent, -1, null)
            } else if (paidItem.feedEntity.isSensitive || paidItem.feedEntity.isSensitiveLocal) {
                owner.G1(paidItem)
            }
        } else {
            p1 as View

            val voteItem = candidate ?: return

            // The vote button acts only for a candidate with isBlockUser; otherwise the tap does
            // nothing.
            if (voteItem.isBlockUser) {
                owner.H1(voteItem)
            }
        }
    }
}
