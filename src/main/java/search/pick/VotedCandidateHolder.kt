/*
 * Shows a candidate after voting: its thumbnail, nickname and content, plus a checked state taken
 * from votedByMe.
 */
package search.pick

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding2
import com.bumptech.glide.setOnSingleClickListener as clicks
import io.ixteto.core.data.model.Candidate

class VotedCandidateHolder internal constructor(
    adapter: CandidateAdapter,
    val binding: ListItemBinding2,
) : RecyclerView.ViewHolder(binding.root) {

    var candidate: Candidate? = null

    /**
     * The adapter is captured only by these listeners. A thumbnail click needs a bound candidate,
     * while the vote button calls onRankingClick whatever is bound.
     */
    init {
        binding.imgThumbnail.clicks { candidate?.let { adapter.callback.onCandidateClick(it) } }
        binding.btnVote.clicks { adapter.callback.onRankingClick() }
    }

    fun bind(item: PickItem) {
        when (item) {
            is VotedItem -> {
                candidate = item.candidate
                binding.thumbnail = item.candidate.feedEntity.smallThumbnailUrl
                binding.setSubtitle(item.candidate.profile.nickname)
                binding.setDescription(item.candidate.feedEntity.content)
                binding.setChecked(item.votedByMe)
            }
        }
    }
}
