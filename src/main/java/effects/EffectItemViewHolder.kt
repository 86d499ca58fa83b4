/*
 * Binds an EffectItem's name and "+count" label into a data-bound layout and reports clicks on its
 * container to an optional listener. The click handler reads whichever item was bound last.
 */
package effects

import adapter.BaseViewHolder
import app.binding.AbstractLabelPairBinding
import com.bumptech.glide.setOnSingleClickListener
import listener.OnEffectClickListener
import model.EffectItem

class EffectItemViewHolder(
    private val binding: AbstractLabelPairBinding,
    private val listener: OnEffectClickListener?
) : BaseViewHolder<EffectItem>(binding) {

    /**
     * Null until the first bind, so a click before binding passes null to the listener.
     */
    var item: EffectItem? = null

    override fun bind(item: EffectItem) {
        this.item = item

        binding.labelPair = item.info.name
        binding.label = "+${item.info.count}"
        binding.executePendingBindings()
    }

    override fun setListeners() {
        binding.container.setOnSingleClickListener { listener?.onEffectClick(item) }
    }
}
