/*
 * Shows a feed item's small thumbnail in an image cell. bind stores the item on the holder, and
 * the holder itself is what the click handler receives.
 */
package viewholders

import android.view.View
import search.pick.ClickListener
import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageBinding2

import com.bumptech.glide.setOnSingleClickListener as clicks

import io.ixteto.core.data.model.feed.FeedEntity

import ui.videogrid.adapter.FeedCallback

class FeedEntryViewHolder(
    val binding: ImageBinding2,
    val callback: FeedCallback
) : RecyclerView.ViewHolder(binding.root) {

    var entity: FeedEntity? = null

    init {
        // This runs once per holder, not in bind, so a recycled holder keeps a single handler.
        // Code 6 is passed with the holder.
        binding.root.clicks(action = ClickListener(6, this) as (View) -> Unit)
    }

    fun bind(data: FeedEntity) {
        entity = data
        binding.setThumbnailUrl(data.smallThumbnailUrl)
    }
}
