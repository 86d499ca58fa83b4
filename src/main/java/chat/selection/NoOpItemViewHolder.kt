/*
 * Holder for rows with no behaviour: bind only casts the item to SelectionItem, and throws if it
 * is not one.
 */
package chat.selection

import androidx.databinding.ViewDataBinding
import recycler.ListItem

class NoOpItemViewHolder(
  binding: ViewDataBinding
): BaseItemViewHolder(binding) {
  override fun bind(item: ListItem) {
    item as SelectionItem
    // no-op
  }
}
