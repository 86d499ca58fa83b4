/*
 * Fills an Intent with the feed list, the analytics page and the vote fee, plus a toast string for
 * any kind other than 0. It then records where the candidate's feed entity sits in the list and
 * sets a loop scroll mode. The list is both written as an extra and searched, so its order decides
 * the position.
 */
package app.search.pick

import android.content.Intent
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

/**
 * Fills the video list intent for the picked [candidate].
 */
class VoteIntentBuilder(
    private val list: ArrayList<FeedEntity>,
    private val fragment: SearchPick1stFragment,
    private val candidate: Candidate,
    private val kind: Int, // kinds other than 0 also pass the unblock toast text
) : Function1<Intent, Unit> {
    override fun invoke(p1: Intent) {
        val intent = p1
        // Both branches write the same three extras. kind only decides whether the toast text is
        // added as well.
        when (kind) {
            0 -> {
                intent.putExtra("data", list)
                intent.putExtra("analytic_page", "search_today_vote")
                intent.putExtra("vote_fee", fragment.viewModel.voteFee())
            }

            else -> {
                intent.putExtra("data", list)
                intent.putExtra("analytic_page", "search_today_vote")
                intent.putExtra("vote_fee", fragment.viewModel.voteFee())
                intent.putExtra("toast", fragment.getString(R.string.sure_to_unblock_toast_popup))
            }
        }

        // A linear search by id for the first match. Example: ids [a, b, c] with candidate b give
        // 1, and an empty list or a missing id gives -1.
        val iterator = list.iterator()
        var index = 0
        while (true) {
            if (iterator.hasNext()) {
                // index is incremented only after a non-matching item, so at the break it equals
                // the zero-based position of the match.
                if (iterator.next().id == candidate.feedEntity.id) {
                    break
                }
                index++
            } else {
                index = -1
                break
            }
        }
        intent.putExtra("position", index)
        intent.putExtra("video_list_scroll_mode", "VideoListFragment_Scroll_Mode_Loop")
    }
}
