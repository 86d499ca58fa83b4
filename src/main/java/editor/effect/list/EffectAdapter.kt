/*
 * Builds the effect-list rows: every position uses one layout, and each binding becomes an
 * EffectItemViewHolder holding this adapter.
 */
package editor.effect.list

import androidx.databinding.ViewDataBinding
import app.binding.BaseSelectableBinding
import effect.timeline.PressCallback
import effect.timeline.ReleaseScrollCallback
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class EffectAdapter(
    val onPressDownListener: PressCallback,
    val onPressUpListener: PressCallback,
    val onReleaseScroll: ReleaseScrollCallback
) : BaseAdapter() {
    
    override fun getLayoutId(position: Int): Int = R.layout.item_ve_editor_effect
    
    /**
     * The cast throws if the inflated layout's binding is not a BaseSelectableBinding.
     */
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder = 
        EffectItemViewHolder(this, binding as BaseSelectableBinding)
}
