/*
 * Binds one candidate row and remembers its candidate for click handling: taps on the icon,
 * nickname and content run CandidateClickHandler, which opens that candidate's video list, while
 * the vote button goes through a SwitchLambda holding the owning adapter.
 */
package search.pick

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ActionButtonsBinding
import io.ixteto.core.data.model.Candidate

class CandidateViewHolder2(
    val owner: CandidateAdapter,
    val binding: ActionButtonsBinding
) : ViewHolder(binding.root) {

    /**
     * Null until bind receives a DefaultItem; CandidateClickHandler ignores clicks while it is
     * null.
     */
    var candidate: Candidate? = null

    init {
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.btnVote, 250L, androidx.lifecycle.SwitchLambda(28, owner, this), 1)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.iconView, 0L, CandidateClickHandler(this, 0), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.tvNickname, 0L, CandidateClickHandler(this, 1), 3)
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.tvContent, 0L, CandidateClickHandler(this, 2), 3)
    }

    /** The adapter's bind step: a default row shows its candidate's thumbnail, nickname (the binding's title) and content. */
    fun bind(item: PickItem) {
        // Other items leave it unchanged.
        if (item !is DefaultItem) return
        candidate = item.candidate
        binding.setThumbnail(item.candidate.feedEntity.smallThumbnailUrl)
        binding.setTitle(item.candidate.profile.nickname)
        binding.setDescription(item.candidate.feedEntity.content)
    }
}
