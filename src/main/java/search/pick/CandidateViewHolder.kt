/*
 * Shows a candidate card and keeps the candidate it last bound, which CandidateClickCallback reads
 * when a tap comes. The two click callbacks are created once per holder, so they follow whatever
 * candidate each later bind stores.
 */
package search.pick

import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseCardBinding
import com.bumptech.glide.ViewHelpers
import io.ixteto.core.data.model.Candidate

class CandidateViewHolder(adapter: CandidateAdapter, private val binding: BaseCardBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    /**
     * Stays null until a BlockedItem is bound; the click callbacks return early while it is null.
     */
    internal var candidate: Candidate? = null

    private val blockedOverlayColor = lazy(ConstantProvider.BLOCKED_OVERLAY_COLOR)

    init {
        // The last argument gives kind 0 to the more icon and kind 1 to the vote button.
        ViewHelpers.setOnSingleClickListener(binding.ivMore, 0L, CandidateClickCallback(this, adapter, 0), 3)
        ViewHelpers.setOnSingleClickListener(binding.btnVote, 0L, CandidateClickCallback(this, adapter, 1), 3)
    }

    fun bind(item: ListItem) {
        // Only a BlockedItem supplies a candidate; any other list row returns before anything is
        // changed.
        val candidate = when(item) {
            is BlockedItem -> item.candidate
            else -> return
        }

        this.candidate = candidate
        binding.smallThumbnailUrl = candidate.feedEntity.smallThumbnailUrl
    }

    /** The adapter's form: a list row binds as above, other rows leave the card as it is. */
    fun bind(item: PickItem) {
        if (item is ListItem) bind(item as ListItem)
    }
}
