package app.feed4

import androidx.databinding.ViewDataBinding
import recycler.ListItem

/**
 * holder for the placeholder item
 */
class PlaceholderHolder(
    binding: ViewDataBinding
) : MediaHolder(binding) {
    /**
     * Used for bindings the picker adapter does not recognise, so no item data exists.
     */
    override fun bind(item: ListItem) {
        // Nothing to bind.
    }
}
