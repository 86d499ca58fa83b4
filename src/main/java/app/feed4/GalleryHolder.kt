/*
 * Shows the picker's gallery cell, which has no data to bind. Tapping its root runs a
 * ClickListener built around this holder, registered through a single-click helper.
 */
package app.feed4

import search.pick.ClickListener
import com.bumptech.glide.ViewHelpers
import app.binding.BaseLayoutBinding
import recycler.ListItem

/**
 * holder for the gallery item
 */
class GalleryHolder(
    override val binding: BaseLayoutBinding,
    val onClickGallery: () -> Unit
) : MediaHolder(binding) {
    override fun bind(item: ListItem) {
        // Nothing to bind.
    }

    override fun setupClickListener() {
        ViewHelpers.setOnSingleClickListener(binding.root, 0L, ClickListener(24, this) as (android.view.View) -> Unit, 3)
    }
}
