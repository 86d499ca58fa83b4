/*
 * Fallback holder for bindings the adapter does not recognise; bind only casts the item to
 * FeedRequest and draws nothing.
 */
package feed.contract

import androidx.databinding.ViewDataBinding

import recycler.ListItem

class PlaceholderViewHolder(binding: ViewDataBinding) : BaseProfileViewHolder(binding) {
  override fun bind(item: ListItem) {
    item as FeedRequest
  }
}
