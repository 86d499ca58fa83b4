/*
 * Shows search results of mixed kinds in one list. layoutFor picks a layout from each SearchItem's
 * class, createViewHolder picks a holder from the binding type it receives, and onBindViewHolder
 * fills that holder from the item at the position. Hashtag rows are filled field by field here,
 * while profile and sound holders bind themselves. Any other item, such as ShimmerItem, gets the
 * shimmer layout and a plain BindingViewHolder, which onBindViewHolder leaves untouched.
 */
package app.search3

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.AbstractAvatarBinding
import app.binding.BaseHeaderBinding
import app.binding.CardHeaderBinding
import app.diff.ItemDiffCallback
import app.search.browser3.SearchBrowserFragment
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil
import paging.PagingConfig
import ui.links.BindingViewHolder
import vn.HashTagViewHolder
import vn.ProfileViewHolder
import vn.SoundViewHolder

class SearchAdapter(
        callback: SearchBrowserFragment
) : BaseBindingAdapter() {

    companion object {
        /**
         * Pages hold 15 items starting at item 0; shimmerItems uses the same size, so the
         * placeholder list is one page with ids "0" to "14".
         */
        val DEFAULT_PAGING_CONFIG = PagingConfig(
                pageSize = 15,
                startItem = 0
        )

        /** Placeholder rows for one page, shown while a search runs. */
        fun shimmerItems(): ArrayList<SearchItem> =
            (0 until DEFAULT_PAGING_CONFIG.pageSize).mapTo(ArrayList()) { ShimmerItem(it.toString()) }
    }

    /**
     * The fragment is kept through its SearchItemCallback type and handed to the hashtag, profile
     * and sound holders.
     */
    val callback: SearchItemCallback = callback

    val itemDiffCallback = ItemDiffCallback(10)

    override fun createViewHolder(viewBinding: ViewDataBinding): RecyclerView.ViewHolder {
        // The holder depends only on the binding class, so each layout in layoutFor must inflate
        // the matching binding type.
        return when(viewBinding){
            is AbstractAvatarBinding -> HashTagViewHolder(viewBinding, callback)
            is BaseHeaderBinding -> ProfileViewHolder(viewBinding, callback)
            is CardHeaderBinding -> SoundViewHolder(viewBinding, callback)
            else -> BindingViewHolder(viewBinding)
        }
    }

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> {
        return itemDiffCallback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is HashTagViewHolder -> {
                (getItem(position) as SearchItem).let { item ->
                    if (item is HashTagItem){

                        item.hashTag.also {
                            // The holder keeps the HashTag object, and the binding's hint is set
                            // to its name.
                            holder.hashTag = it
                            holder.binding.apply {
                                setHint(it.name)
                            }
                        }
                        holder.binding.apply {
                            // level takes the feed count; label takes the play thumbnail URL,
                            // which is null when play is null.
                            level = item.hashTag.feedCount
                            label = item.hashTag.play?.thumbnailUrl
                        }
                    }
                }
            }
            is ProfileViewHolder -> {
                (getItem(position) as SearchItem).let { item ->
                    holder.bind(item)
                }
            }
            is SoundViewHolder -> {
                (getItem(position) as SearchItem).let { item ->
                    holder.bind(item)
                }
            }
        }
    }

    override fun layoutFor(position: Int): Int {
        // Every position must hold a SearchItem or this cast throws; kinds not listed, including
        // ShimmerItem, fall through to the shimmer layout.
        return when((getItem(position) as SearchItem)){
            is HashTagItem -> R.layout.item_search_browser_page_hashtag
            is ProfileItem -> R.layout.item_search_browser_page_profile
            is SoundItem -> R.layout.item_search_browser_page_sound
            else -> R.layout.item_search_browser_page_shimmer
        }
    }


}
