/*
 * Binds an EffectData to a selectable row and attaches a touch listener that receives this holder
 * and its adapter, through which the press and scroll callbacks can be reached.
 */
package editor.effect.list

import app.binding.BaseSelectableBinding
import app.editor.ui.EffectTouchListener
import recycler.BaseViewHolder
import recycler.ListItem

class EffectItemViewHolder(
    val adapter: EffectAdapter,
    override val binding: BaseSelectableBinding
) : BaseViewHolder(binding) {
    
    var currentItem: EffectData? = null
    var isPressed: Boolean = false
    
    override fun bind(item: ListItem) {
        val effectData = item as EffectData
        // Records the last bound item; it stays null until bind runs.
        currentItem = effectData
        
        binding.apply {
            setName(effectData.name)
            ivImage.setImageResource(effectData.icon)
            setHighlighted(effectData.isSelected)
        }
    }
    
    override fun setupListeners() {
        binding.root.setOnTouchListener(EffectTouchListener(3, this, this@EffectItemViewHolder.adapter))
    }
    
    companion object {
        const val INITIAL_STATE = 0
    }
}
