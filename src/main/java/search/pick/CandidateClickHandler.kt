package search.pick

import android.view.View
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

/**
 * The icon, nickname and content clicks all behave the same, whatever type is passed.
 */
class CandidateClickHandler(
    private val holder: CandidateViewHolder2,
    private val type: Int
) : (View) -> Unit {
    // Every click target of the candidate row opens the same video list.
    override fun invoke(view: View) {
        // Clicks made before a candidate is bound are ignored.
        val candidate = holder.candidate ?: return
        (holder.owner.callback as SearchPick1stFragment).openVideoList(candidate)
    }
}
