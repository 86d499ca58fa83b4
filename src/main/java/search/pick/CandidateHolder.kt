/*
 * Shows one candidate that is open for voting, with its thumbnail, nickname and content, and turns
 * a click on any of these three into the fragment's onCandidateClick.
 */
package search.pick

import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseVotingBinding
import com.bumptech.glide.setOnSingleClickListener as clicks
import com.bumptech.glide.setOnSingleClickListener as typedClicks
import io.ixteto.core.data.model.Candidate

class CandidateHolder internal constructor(
    private val adapter: CandidateAdapter,
    val binding: BaseVotingBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners read this at click time, so they are set once in init and follow each rebind;
     * while it is null, a click does nothing.
     */
    var candidate: Candidate? = null

    init {
        binding.thumbnailView.typedClicks {
            candidate?.let { adapter.callback.onCandidateClick(it) }
        }
        binding.tvNickname.clicks {
            candidate?.let { adapter.callback.onCandidateClick(it) }
        }
        binding.tvContent.clicks {
            candidate?.let { adapter.callback.onCandidateClick(it) }
        }
    }

    fun bind(item: PickItem) {
        // Items other than VotingItem change nothing, so the last candidate and views stay in
        // place.
        when (item) {
            is VotingItem -> {
                candidate = item.candidate
                binding.thumbnail = item.candidate.feedEntity.smallThumbnailUrl
                binding.setTitle(item.candidate.profile.nickname)
                binding.setDescription(item.candidate.feedEntity.content)
            }
        }
    }
}
