/*
 * Binds no data. It only casts the item to MccItem, which throws for other item types.
 */
package chooser.adapter

import androidx.databinding.ViewDataBinding
import app.mcc.MccItem
import recycler.ListItem

class EmptyItemHolder(binding: ViewDataBinding) : BaseMccHolder(binding) {

    override fun bind(item: ListItem) {
        item as MccItem
    }
}
