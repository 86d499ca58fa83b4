/*
 * Shows a thumbnail with a read-count state and a checked flag. The signed-in user's id from the
 * app session is compared with the item's profile id, both when binding and when the sensitive
 * area is clicked.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ToggleImageBinding

import com.bumptech.glide.setOnSingleClickListener as clicks

import io.ixteto.app.IxteToApp
import io.ixteto.core.data.model.feed.FeedEntity

import ui.videogrid.adapter.FeedCallback

class FeedSensitiveViewHolder(
    val binding: ToggleImageBinding,
    val callback: FeedCallback
) : RecyclerView.ViewHolder(binding.root) {

    var entity: FeedEntity? = null

    init {
        binding.vPersonalSensitive.clicks {
            entity?.let {
                // onSensitiveClick fires only for items whose profile id equals the session user
                // id. Clicks on other users' items, or before bind, do nothing.
                if (it.profile.id == (binding.root.context.applicationContext as IxteToApp).session().userId()) {
                    callback.onSensitiveClick()
                }
            }
        }
        binding.root.clicks {
            // Clicks before the first bind do nothing because entity is still null.
            entity?.let {
                callback.onFeedClick(it.id)
            }
        }
    }

    fun bind(data: FeedEntity) {
        entity = data
        binding.setThumbnailUrl(data.smallThumbnailUrl)
        binding.setState(data.readCount)
        // The checked flag is true only when the item belongs to the signed-in user, which is the
        // same test the sensitive click uses.
        binding.setChecked(data.profile.id == (binding.root.context.applicationContext as IxteToApp).session().userId())
    }
}
