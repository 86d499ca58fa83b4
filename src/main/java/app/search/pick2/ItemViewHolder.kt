/*
 * Holds one profile row's binding and profile id; the single-click listener on the row root is set
 * once, at creation, with the adapter and this holder.
 */
package app.search.pick2

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ViewHelpers
import app.binding.ThumbnailTextBaseBinding
import app.profile.actions.ItemClickListener

class ItemViewHolder(adapter: SearchPickAdapter,val binding: ThumbnailTextBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    var profileId: Int? = null

    init {
        ViewHelpers.setOnSingleClickListener(binding.root, 0L, ItemClickListener(2, adapter, this), 3)
    }
}
