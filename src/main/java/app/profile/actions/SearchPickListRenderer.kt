package app.profile.actions

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.app.IxteToApp
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import app.diff.ItemDiffCallback
import app.binding.FeedCardBaseBinding
import app.adapter.BaseBindingAdapter

/**
 * The fragment is kept only as its SearchPickCallback, the role the holders call into.
 */
class SearchPickListRenderer(callback: SearchPick2ndFragment) :
    BaseBindingAdapter() {
    val callback: SearchPickCallback = callback

    /** The fragment, under the name the rows read it by. */
    val host: SearchPick2ndFragment = callback

    /**
     * Only CandidateInfo items get the info layout; every other item, ShimmerState included, gets
     * the shimmer layout.
     */
    override fun layoutFor(position: Int): Int =
        if (getItem(position) is CandidateInfo) R.layout.item_search_pick_2nd_info else R.layout.item_search_pick_2nd_shimmer

    /**
     * Dispatch is by binding type, so the info layout must inflate to FeedCardBaseBinding or its
     * items become placeholders.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is FeedCardBaseBinding -> CandidateViewHolder(this, binding)
            else -> PlaceholderViewHolder(this, binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A mismatched holder and item pair falls through to the empty branch and leaves the
        // holder unchanged.
        when {
            holder is CandidateViewHolder && item is CandidateInfo -> {
                holder.candidate = item.candidate
                holder.binding.isBlocked = item.candidate.isBlockUser
                // Subtitle, link url and description (below) through their setters: the binding's public fields of those names hold other variables.
                holder.binding.setSubtitle(item.candidate.profile.nickname)
                holder.binding.setLinkUrl(item.candidate.feedEntity.thumbnailUrl)
                holder.binding.name = item.candidate.profile.thumbnailUrl
                holder.binding.date = item.candidate.profile.createToEarnType
                holder.binding.liked = item.candidate.profile.isFollowing
                holder.binding.content = item.candidate.feedEntity.content
                holder.binding.count = item.candidate.voteCount
                // The application must be IxteToApp or this cast throws; following is true only
                // for the cached current profile.
                val appContext = holder.binding.root.context.applicationContext
                holder.binding.following =
                    item.candidate.profile.id == (appContext as IxteToApp).mainViewModel.getCachedProfileId()
                val sound = item.candidate.feedEntity.sound
                // Official sounds show their own title, any other sound a generic label, no sound nothing
                holder.binding.imageUrl = if (sound != null && sound.type != "NONE") {
                    if (sound.type == "OFFICIAL") sound.title
                    else holder.binding.root.context.getString(R.string.original_sound)
                } else ""
                // No sound or no artist gives an empty string, never null.
                holder.binding.setDescription(item.candidate.feedEntity.sound?.artist?:"")

            }
            holder is PlaceholderViewHolder && item is ShimmerState-> {
                holder.highlighted = item.isBlocked
            }
            else -> {}
        }
    }

    override val dispatchContext = ItemDiffCallback(19)
}
