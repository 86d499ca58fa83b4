/*
 * Backs a feed grid of FeedGridItem cells. An entity cell picks its layout from the entity's
 * upload, violation and sensitive flags and its view type; any other item gets the shimmer layout.
 * The inflated binding's class then picks the view holder, so layout and holder must agree.
 * onBindViewHolder then fills entity cells according to the holder type. The companion supplies
 * the starting shimmer cells, the conversion from feeds and the shared spacing.
 */
package ui.videogrid.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.BaseIconBinding
import app.binding.CountImageBinding
import app.binding.FeedPreviewBinding
import app.binding.ImageBinding2
import app.binding.ToggleImageBinding
import ui.links.BindingViewHolder
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil
import app.search.pick2.GridSpacingSpec
import viewholders.FeedCardViewHolder
import viewholders.FeedEntryViewHolder
import viewholders.FeedMediaViewHolder
import viewholders.FeedPreviewViewHolder
import viewholders.FeedSensitiveViewHolder

class FeedGridAdapter(
    private val callback: FeedCallback,
    private val listener: FeedItemListener?
) : BaseBindingAdapter() {
    /** A grid whose screen has no second listener. */
    constructor(callback: FeedCallback) : this(callback, null)

    /**
     * One instance per adapter, returned by every getItemFlow call, so the same comparator is
     * reused across diffs.
     */
    private val diffContext = ItemDiffCallback(28)
    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = diffContext
    /**
     * The order of checks sets priority: an entity that is both uploading and sensitive, for
     * example, gets the upload layout. The cast throws if anything other than a FeedGridItem was
     * submitted.
     */
    override fun layoutFor(i: Int) = when(val item = getItem(i) as FeedGridItem) {
        is FeedEntityItem -> when {
            item.entity.isUploading -> R.layout.item_video_grid_feed_upload
            item.entity.isViolation -> R.layout.item_video_grid_feed_violation
            item.entity.isSensitive -> R.layout.item_video_grid_feed_sensitive
            // Exact, case-sensitive match; any other view type falls through to the public layout.
            item.entity.viewType == "NONE" -> R.layout.item_video_grid_feed_private
            else -> R.layout.item_video_grid_feed_public
        }
        else -> R.layout.item_video_grid_feed_shimmer
    }

    /**
     * Dispatches on the binding class the inflated layout produced. An unmatched binding gets a
     * plain BindingViewHolder, which onBindViewHolder leaves as inflated.
     */
    override fun createViewHolder(binding: ViewDataBinding) = when(binding) {
        is BaseIconBinding -> FeedMediaViewHolder(binding)
        is FeedPreviewBinding -> FeedPreviewViewHolder(binding, callback)
        is ToggleImageBinding -> FeedSensitiveViewHolder(binding, callback)
        is ImageBinding2 -> FeedEntryViewHolder(binding, callback)
        is CountImageBinding -> FeedCardViewHolder(binding, callback, listener)
        else -> BindingViewHolder(binding)
    }

    /**
     * Shimmer cells and unlisted holder types are left untouched, so they show only what the
     * layout itself holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when(val item = getItem(i) as FeedGridItem) {
            is FeedEntityItem -> when (holder) {
                is FeedCardViewHolder -> holder.apply {
                    // Card holders are filled here rather than through a bind method: first the
                    // entity on the holder, then the thumbnail URL and read count on its binding.
                    entity = item.entity
                    binding.apply {
                        imageUrl = item.entity.smallThumbnailUrl
                        count = item.entity.readCount
                    }
                }
                is FeedMediaViewHolder -> holder.bind(item.entity)
                is FeedSensitiveViewHolder -> holder.bind(item.entity)
                is FeedEntryViewHolder -> holder.bind(item.entity)
                is FeedPreviewViewHolder -> holder.bind(item.entity)
                else -> {}
            }
            else -> {}
        }
    }

    /** Every cell takes one column of the grid. */
    fun getSpanSize(position: Int): Int = 1

    /** Shows [items] (the screen's cells), diffed against the shown ones. */
    fun dispatchUpdates(items: List<Any>) = submitList(items, null)

    companion object {
        // A single companion value, so every grid using this adapter shares the same spacing
        // object.
        val ITEM_SPACING = GridSpacingSpec(15, 0)

        /** The grid's first look: shimmer cells until the first page arrives. */
        fun initialItems(): List<FeedGridItem> = List(12) { ShimmerItem("shimmer_$it") }

        /** The feeds as the grid's cells, keyed by their ids. */
        fun toItems(feeds: List<*>): List<FeedGridItem> =
            feeds.filterIsInstance<io.ixteto.core.data.model.feed.FeedEntity>().map { FeedEntityItem(it, it.id.toString()) }
    }
}
