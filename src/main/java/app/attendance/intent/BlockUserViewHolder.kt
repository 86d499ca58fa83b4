/*
 * Binds one blocked-user row and sends its action button's clicks to the block screen's listener
 * as an unblock request. bind stores the item that the click handler reads later, so a click acts
 * on whichever item was bound last.
 */
package app.attendance.intent

import app.block.BlockFragmentHolder
import com.bumptech.glide.setOnSingleClickListener
import app.binding.BlockedUserBinding
import io.ixteto.core.data.model.response.BlockUser
import recycler.ListItem

/**
 * The Blocked User View Holder class
 */
class BlockUserViewHolder(
    override val binding: BlockedUserBinding,
    val listener: BlockFragmentHolder?
) : BaseBlockViewHolder(binding) {
    private var currentItem: BlockItem? = null

    override fun setupListeners() {
        binding.actionButton.setOnSingleClickListener {
            // A copy of the bound user goes to unblockUser with position 0. Nothing happens when
            // no BlockItem is bound.
            currentItem?.blockUser?.let { it1 ->
                val blockUser = it1.copy()
                listener?.unblockUser(0, blockUser)
            }
        }
    }

    override fun bind(item: ListItem) {
        if (item !is BlockItem) {
            // Cleared so that a recycled row bound to another item type cannot unblock a user it
            // no longer shows.
            currentItem = null
            return
        }

        currentItem = item

        val blockUser = item.blockUser

        binding.blockUser = blockUser
    }
}
