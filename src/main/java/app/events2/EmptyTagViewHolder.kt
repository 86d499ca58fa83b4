/*
 * Binds no data; bind only casts to LoadingEvents and throws for other items. As a data class, its
 * equality compares binding.
 */
package app.events2

import androidx.databinding.ViewDataBinding
import recycler.ListItem

data class EmptyTagViewHolder(
        override val binding: ViewDataBinding)
    : BaseTagViewHolder(binding)
{
    override fun bind(item: ListItem) {
        item as LoadingEvents
    }

    override fun toString() = "EmptyViewHolder(binding=$binding)"
}
