/*
 * Shows a feed item's thumbnail in a preview cell. bind records the item on the holder, and the
 * holder is passed to a single-click handler that is registered once when the holder is created.
 */
package viewholders

import android.view.View
import search.pick.ClickListener
import androidx.recyclerview.widget.RecyclerView

import app.binding.FeedPreviewBinding

import com.bumptech.glide.setOnSingleClickListener as clicks

import io.ixteto.core.data.model.feed.FeedEntity

import ui.videogrid.adapter.FeedCallback
import ui.videogrid.adapter.FeedItemListener

class FeedPreviewViewHolder(
    val binding: FeedPreviewBinding,
    val callback: FeedCallback
) : RecyclerView.ViewHolder(binding.root) {

    var entity: FeedEntity? = null
    /**
     * This is a val set to null, so it is always null; the constructor takes no listener.
     */
    val listener: FeedItemListener? = null

    init {
        // Code 8 is used here, where the card and entry holders use 7 and 6.
        binding.root.clicks(action = ClickListener(8, this) as (View) -> Unit)
    }

    fun bind(data: FeedEntity) {
        entity = data
        binding.setThumbnailUrl(data.smallThumbnailUrl)
    }
}
