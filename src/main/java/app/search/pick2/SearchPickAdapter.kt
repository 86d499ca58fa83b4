/*
 * Adapter for the pick list, mixing profile rows (Item) and shimmer placeholders (Shimmer). The
 * item type picks the layout, the binding type picks the holder, and only an ItemViewHolder
 * holding an Item gets data: nickname, vote date, profile id and a Glide-loaded thumbnail.
 */
package app.search.pick2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import ui.links.BindingViewHolder
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment
import app.diff.ItemDiffCallback
import app.binding.ThumbnailTextBaseBinding
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseBindingAdapter
import ui.chat.holder.ImageLoadListener

class SearchPickAdapter(callback: SearchPick3rdFragment) : BaseBindingAdapter() {
    val callback: SearchPickCallback = callback
    val itemCallback = ItemDiffCallback(20)

    companion object {}

    /**
     * Any item other than Item or Shimmer throws, so only these two types may be submitted.
     */
    override fun layoutFor(position: Int): Int =
        getItem(position).let { item ->
            when (item as UiEventSource) {
                is Item -> R.layout.item_search_pick_3rd
                is Shimmer -> R.layout.item_search_pick_3rd_shimmer
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * A ThumbnailTextBaseBinding gets an ItemViewHolder with its click listener; any other binding
     * gets a plain BindingViewHolder with no click handling.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = when (binding) {
        is ThumbnailTextBaseBinding -> ItemViewHolder(adapter = this, binding = binding)
        else -> BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            when (val item = getItem(position) as UiEventSource) {
                is Item -> {
                    // A recycled holder takes the id of the item now bound to it.
                    holder.profileId = item.profile.id
                    holder.binding.apply {
                        setNickname(item.profile.nickname)
                        setVoteDate(item.voteDate)
                    }

                    val thumbnailUrl = item.profile.thumbnailUrl
                    val view = holder.binding.thumbnail
                    // The fallback drawable is set before the load, so a recycled view never shows
                    // the previous row's picture while the new one loads; a failed load ends on
                    // the same drawable.
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    view.setImageResource(R.drawable.ic_profile_none_dark)
                    (Glide.with(view.context).load(thumbnailUrl).error(R.drawable.ic_profile_none_dark) as RequestBuilder<Drawable>)
                        .listener(ImageLoadListener(view, 2)).into(view)
                }
                else -> {}
            }
        }
    }

    override fun diffCallback(): DiffUtil.ItemCallback<Any> = itemCallback
}
