/*
 * Puts a feed item's small thumbnail into an icon cell. It keeps no item and registers no clicks.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.binding.BaseIconBinding

import io.ixteto.core.data.model.feed.FeedEntity

class FeedMediaViewHolder(
    val binding: BaseIconBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: FeedEntity) {
        binding.setThumbnailUrl(data.smallThumbnailUrl)
    }
}
