/*
 * Diff callback in which type decides the casts: 0 casts to IdentifiableItem and any other value
 * casts to FeedEntity. An item of the wrong class throws ClassCastException. Items are matched on
 * their id.
 */
package app.tagging

import app.model.IdentifiableItem
import androidx.recyclerview.widget.DiffUtil
import io.ixteto.core.data.model.feed.FeedEntity

// type 0 compares creator list items, any other type compares feed entities
class ItemDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (type) {
        0 -> (oldItem as IdentifiableItem).id == (newItem as IdentifiableItem).id
        else -> (oldItem as FeedEntity).id == (newItem as FeedEntity).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (type) {
        0 -> {
            (oldItem as IdentifiableItem)
            (newItem as IdentifiableItem)
            // For type 0, matched ids always count as unchanged, so a creator whose other fields
            // change keeps its bound view.
            true
        }
        else -> {
            (oldItem as FeedEntity) == (newItem as FeedEntity)
        }
    }

    /**
     * Each branch ends with the new item, so the payload is always newItem after its cast.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any = when (type) {
        0 -> {
            (oldItem as IdentifiableItem)
            (newItem as IdentifiableItem)
        }
        else -> {
            (oldItem as FeedEntity)
            (newItem as FeedEntity)
        }
    }
}
