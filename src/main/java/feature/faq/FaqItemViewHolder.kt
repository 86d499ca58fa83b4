/*
 * Fallback FAQ holder: bind only casts the item to FaqListItem and fills no views.
 */
package feature.faq

import androidx.databinding.ViewDataBinding
import app.faq2.FaqListItem
import recycler.ListItem

class FaqItemViewHolder(
    binding: ViewDataBinding,
) : FaqViewHolder(binding) {

    override fun bind(item: ListItem) {
        item as FaqListItem
    }
}
