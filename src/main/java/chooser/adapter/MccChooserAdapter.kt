/*
 * Picks a row layout for each MCC list item and builds the matching holder, passing the shared
 * listener to item rows.
 */
package chooser.adapter

import androidx.databinding.ViewDataBinding
import app.binding.AbstractLabelPairBinding
import app.mcc.MccItem
import effects.EffectItemViewHolder
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder
import ui.mccsearch.ViewModelHolder

class MccChooserAdapter : BaseAdapter() {
    var listener: ViewModelHolder? = null

    /**
     * A null item gives view type 0, and any MccItem gives the choose-mcc row layout.
     */
    override fun getItemViewType(position: Int): Int =
            when (getItem(position) as MccItem?) {
                null -> 0
                else -> R.layout.item_choose_mcc
            }

    /**
     * Label-pair bindings get the item holder with the listener, and every other binding gets the
     * empty holder.
     */
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder =
        when (binding) {
            is AbstractLabelPairBinding -> EffectItemViewHolder(binding, listener)
            else -> EmptyItemHolder(binding)
        }
}
