/*
 * Binds no data; bind only casts the item to NavigationEvents, throwing otherwise.
 */
package app.events2

import androidx.databinding.ViewDataBinding
import recycler.ListItem

class EmptySearchViewHolder(
        binding: ViewDataBinding)
    : BaseSearchViewHolder(binding)
{
    override fun bind(item: ListItem) {
        item as NavigationEvents
    }
}
