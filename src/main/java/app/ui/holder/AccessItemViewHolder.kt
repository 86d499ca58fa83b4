package app.ui.holder

import calendar.model.CountState
import app.binding.BaseBadgeCountBinding
import recycler.ListItem
import calendar.ui.BaseViewHolder
import sound.library.LibraryHolder

class AccessItemViewHolder(
    override val binding: BaseBadgeCountBinding,
    private val listener: LibraryHolder
) : BaseViewHolder(binding) {

    /**
     * Kept so the click handler reports the last bound item; null until bind runs.
     */
    private var item: CountState? = null

    override fun bind(item: ListItem) {
        // Smart cast: an item that is not a CountState throws ClassCastException here.
        item as CountState
        this.item = item
        binding.viewModel = item
    }

    override fun setupClicks() {
        com.bumptech.glide.f_2.U(binding.root, 0L, { listener.onItemClicked(item) }, 3)
    }
}
