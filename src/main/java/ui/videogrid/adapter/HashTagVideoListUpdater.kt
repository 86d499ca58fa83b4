/*
 * Backs the hashtag header list. Shimmer items get the shimmer layout and all other items the
 * header layout. A header binding gets a HashTagHeaderViewHolder, which reaches the activity
 * through this adapter's callback. Binding copies the header item's fields into the view and
 * stores the item for the join button.
 */
package ui.videogrid.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.ProductItemBindingBase
import ui.links.BindingViewHolder
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import androidx.recyclerview.widget.DiffUtil
import app.search.pick2.GridSpacingSpec

class HashTagVideoListUpdater(callback: HashTagVideoGridActivity) : BaseBindingAdapter() {
    /**
     * Public, so header holders can call onChallengeClicked on the activity through the adapter.
     */
    val callback: HashTagVideoGridActivity = callback
    private val diffContext = ItemDiffCallback(24)
    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = diffContext
    override fun layoutFor(i: Int) = when(getItem(i)) {
        is HashTagShimmerItem -> R.layout.item_video_grid_hashtag_shimmer
        else -> R.layout.item_video_grid_hashtag_header
    }

    override fun createViewHolder(binding: ViewDataBinding) = when(binding) {
        is ProductItemBindingBase -> HashTagHeaderViewHolder(this, binding)
        else -> BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i) as GridItem
        when {
            // Any other pairing, such as a shimmer row, is left as inflated; the GridItem cast
            // above still throws on other types.
            holder !is HashTagHeaderViewHolder || item !is HashTagHeaderItem -> return
            else -> holder.apply {
                // Stored so that a join click reports the item last bound to this row.
                this.item = item
                binding.apply {
                    name = item.name
                    description = item.description
                    setPointsText(item.thumbnailUrl)
                    setTitle(item.cookie)
                    isSelected = item.isChallenge
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance, so all hashtag lists use one spacing object.
         */
        val ITEM_SPACING = GridSpacingSpec(11, 0)

        /** The header before the hashtag is loaded: no row yet. */
        fun initialItems(): List<HashTagHeaderItem> = emptyList()
    }
}
