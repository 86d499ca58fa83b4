/*
 * Feeds the popular-creator grid, which shows RankedCreatorItem rows and shimmer placeholder rows
 * from one list of ShimmerEvent items. layoutFor picks a layout for each position, and
 * createViewHolder wraps the resulting binding according to its type. onBindViewHolder then fills
 * that holder from the item at the same position. Item clicks reach the fragment through the
 * callback field, which the holders read from this adapter.
 */
package app.contracts

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.binding.ProfileInfoBinding2
import app.binding.ShimmerItemBinding2
import app.diff.ItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import app.search.pick2.GridSpacingSpec

import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment

import ui.links.BindingViewHolder

class PopularCreatorAdapter(
    callback: SearchPopularCreatorFragment
) : BaseBindingAdapter() {
    /**
     * The fragment is stored under its PopularCreatorItemCallback type, and
     * PopularCreatorItemViewHolder calls onClickItem on it.
     */
    internal val callback: PopularCreatorItemCallback = callback
    private val config = ItemDiffCallback(23)

    companion object {
        val spanSpec = GridSpacingSpec(3, 0)
    }

    /**
     * The binding class follows from the layout chosen in layoutFor, and any other binding gets a
     * plain BindingViewHolder.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is ProfileInfoBinding2 -> PopularCreatorItemViewHolder(this, binding)
            is ShimmerItemBinding2 -> ShimmerViewHolder(binding)
            else -> BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       when (holder) {
           is PopularCreatorItemViewHolder -> {
               val item = getItem(position) as ShimmerEvent
               // If another kind of event is bound here, the creatorId and binding values from an
               // earlier bind stay in place.
               if (item is RankedCreatorItem) {
                   // Stored so that a later click on this row reports this creator's id.
                   holder.creatorId = item.rankCreator.id
                   holder.binding.apply {
                       rank = item.rankCreator.rank
                       setBio(item.rankCreator.thumbnailUrl)
                       setStatus(item.rankCreator.nickname)
                       setLocation(item.rankCreator.name)
                       setFollowersCount(item.rankCreator.followerCount)
                       setWebsite(item.rankCreator.type)
                       setFollowingCount(item.rankCreator.up)
                       setPostCount(item.rankCreator.down)
                       setVerified(item.rankCreator.isNewRanker)
                       setPremium(item.isLast)
                   }
               }
           }
           is ShimmerViewHolder -> {
               val shimmerEvent = getItem(position) as ShimmerEvent
               holder.bind(shimmerEvent)
           }
       }
    }

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> {
        return config
    }

    override fun layoutFor(position: Int): Int {
        return when (getItem(position)) {
            is RankedCreatorItem -> R.layout.item_search_popular_creator_item
            else -> R.layout.item_search_popular_creator_shimmer
        }
    }
}
