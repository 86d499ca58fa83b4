/*
 * Passes a reported text size on to the fragment, wrapped in the job that the callback's kind
 * selects.
 */
package search.pick

import app.search.pick.LoadBannerJob
import app.search.pick.LoadHistoryJob
import app.search.pick.StatusTextSizeJob
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

class TextSizeCallback(
    private val fragment: SearchPick1stFragment,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // VoteViewHolder uses kind 0 for the status text, 1 for the time text and 2 for the count
        // text; any kind other than 0 or 1 makes a LoadBannerJob.
        when (kind) {
            0 -> fragment.F1().g(StatusTextSizeJob(p1))
            1 -> fragment.F1().g(LoadHistoryJob(p1))
            else -> fragment.F1().g(LoadBannerJob(p1))
        }
    }
}
