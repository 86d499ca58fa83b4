/*
 * Handles rows whose binding matches no known layout. Binding only casts the item to ChatItem.
 */
package app.chat.send

import androidx.databinding.ViewDataBinding
import recycler.ListItem

class UnknownItemViewHolder(
    binding: ViewDataBinding,
) : BaseViewHolder(binding) {
    override fun onBind(item: ListItem) {
        val data = item as ChatItem
    }
}
