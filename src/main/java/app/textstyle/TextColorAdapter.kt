/*
 * Adapter that inflates item_text_color for every view type and wraps each binding in an
 * EffectViewHolder sharing one click handler.
 */
package app.textstyle

import androidx.databinding.ViewDataBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import app.binding.ArBitmapItemBinding
import ar.EffectViewHolder
import io.ixteto.th.R
import ui.ve.texteditor.ClickHandler

class TextColorAdapter(
    private val onClickItem: ClickHandler
) : BaseAdapter() {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_text_color
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // Throws ClassCastException if the inflated binding is not an ArBitmapItemBinding.
        return EffectViewHolder(binding as ArBitmapItemBinding, onClickItem)
    }
}
