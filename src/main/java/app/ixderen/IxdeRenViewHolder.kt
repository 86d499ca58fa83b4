/*
 * Holds one sound history row: it wires four single-click listeners at creation and fills title,
 * artist and thumbnail on each bind, keeping the item so the listeners can read it.
 */
package app.ixderen

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVeMusicSearchHistoryBinding
import com.bumptech.glide.ViewHelpers

class IxdeRenViewHolder(
    ixdeRenAdapter: IxdeRenAdapter, private val binding: ItemVeMusicSearchHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {
    var currentItem: IxdeRenItem? = null

    init {
        val adapter = ixdeRenAdapter
        // Every listener gets 0 as its long argument; only the handler indices differ, with 0 to 2
        // for image, title and artist, and 3 for imgDelete.
        val index = 0
        // the last argument is the default-argument mask of the click helper
        ViewHelpers.setOnSingleClickListener(binding.img, index.toLong(), ItemClickHandler(this, adapter, index), 3)
        ViewHelpers.setOnSingleClickListener(binding.tvTitle, index.toLong(), ItemClickHandler(this, adapter, 1), 3)
        ViewHelpers.setOnSingleClickListener(binding.tvArtist, index.toLong(), ItemClickHandler(this, adapter, 2), 3)
        ViewHelpers.setOnSingleClickListener(binding.imgDelete, index.toLong(), ItemClickHandler(this, adapter, 3), 3)
    }

    fun bind(item: IxdeRenItem) {
        currentItem = item
        binding.thumbnailUrl = item.sound.thumbnailUrl
        binding.title = item.sound.title
        binding.artist = item.sound.artist
    }
}
