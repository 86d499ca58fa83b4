/*
 * A row holder that forwards a click on its root to ItemClickCallback with the bound item.
 */
package ar.raldeza.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseImageTextBinding
import app.music.category.CategoryItem
import app.music.category.ItemClickCallback
import com.bumptech.glide.ViewHelpers

class SoundItemViewHolder(
    val binding: BaseImageTextBinding,
    private val callback: ItemClickCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is set per bind by the adapter, and while it is null clicks are ignored.
     */
    var boundItem: CategoryItem? = null

    init {
        ViewHelpers.setOnSingleClickListener(binding.root, 0L, {
            boundItem?.let {
                callback.onItemClick(it)
            }
        }, 3)
    }

}
