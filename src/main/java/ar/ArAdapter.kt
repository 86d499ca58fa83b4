/*
 * Adapter for the effect list: every row uses one layout and an EffectViewHolder that keeps this
 * adapter for click handling.
 */
package ar

import androidx.databinding.ViewDataBinding
import app.binding.IconCheckBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder
import search.pick.ClickListener

class ArAdapter(val onSelectedAr: ClickListener): BaseAdapter() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_ve_ar
    }

    /**
     * The cast requires item_ve_ar to generate an IconCheckBinding.
     */
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        return EffectViewHolder(this, binding as IconCheckBinding)
    }
}
