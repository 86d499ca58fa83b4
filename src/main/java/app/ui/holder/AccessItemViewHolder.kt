/*
 * Binds a CountState row to its badge-count layout and stores the bound item. A tap on the whole
 * row calls DispatchLambda of kind 8 with this holder. bind throws ClassCastException for any
 * other ListItem type.
 */
package app.ui.holder

import calendar.model.CountState
import app.binding.BaseBadgeCountBinding
import app.dispatch.DispatchLambda
import recycler.ListItem
import calendar.ui.BaseViewHolder
import sound.library.LibraryHolder

class AccessItemViewHolder(
    override val binding: BaseBadgeCountBinding,
    val listener: LibraryHolder
) : BaseViewHolder(binding) {

    var item: CountState? = null

    override fun bind(item: ListItem) {
        item as CountState
        this.item = item
        binding.viewModel = item
    }

    override fun setupClicks() {
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.root, 0L, { DispatchLambda(this, 8)(it) }, 3)
    }
}
