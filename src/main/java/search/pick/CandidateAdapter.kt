/*
 * Shows the pick candidates, choosing a layout from each PickItem subtype and a holder from the
 * binding class that layout inflates. Holders get the adapter so their click handlers can reach
 * the fragment through callback. On bind, each holder receives the item and handles its subtype
 * itself.
 */
package search.pick

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.ActionButtonsBinding
import app.binding.BaseCardBinding
import app.binding.ListItemBinding2
import app.binding.BaseVotingBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import ui.links.BindingViewHolder

/**
 * Adapter for the candidate list; the fragment is taken as the callback that the holders call
 * on clicks.
 */
class CandidateAdapter(
    callback: SearchPick1stFragment
) : BaseBindingAdapter() {

    val callback: SearchPick1stFragment = callback

    override val idProvider = ItemDiffCallback(16)

    /**
     * The cast throws if the list holds anything that is not a PickItem, before any subtype is
     * tested.
     */
    override fun layoutFor(position: Int): Int = when (getItem(position) as PickItem) {
        is DefaultItem -> R.layout.item_search_pick_1st_candidate_default
        is VotingItem -> R.layout.item_search_pick_1st_candidate_voting
        is VotedItem -> R.layout.item_search_pick_1st_candidate_voted
        is BlockedItem -> R.layout.item_search_pick_1st_candidate_blocked
        is ShimmerItem -> R.layout.item_search_pick_1st_shimmer
        else -> 0
    }

    /**
     * Checked in this order, so the first matching binding class decides; an unknown binding falls
     * back to a plain BindingViewHolder.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = when (binding) {
        is ActionButtonsBinding -> CandidateViewHolder2(this, binding)
        is BaseVotingBinding -> CandidateHolder(this, binding)
        is ListItemBinding2 -> VotedCandidateHolder(this, binding)
        is BaseCardBinding -> BlockedCandidateViewHolder(this, binding)
        else -> BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Cast once here and passed to whichever holder matched; a holder that matches no branch,
        // like a plain BindingViewHolder, is left as inflated.
        val item = getItem(position) as PickItem

        when (holder) {
            is CandidateViewHolder2 -> holder.bind(item)
            is CandidateHolder -> holder.bind(item)
            is VotedCandidateHolder -> holder.bind(item)
            is CandidateViewHolder -> holder.bind(item)
            is BlockedCandidateViewHolder -> holder.bind(item)
        }
    }

    companion object
}
