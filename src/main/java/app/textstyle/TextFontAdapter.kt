/*
 * Adapter that inflates item_text_font for every view type and wraps each binding in an
 * EffectViewHolder sharing one click handler.
 */
package app.textstyle

import androidx.databinding.ViewDataBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import app.binding.TextBaseBinding
import ar.EffectViewHolder
import io.ixteto.th.R
import ui.ve.texteditor.ClickHandler

class TextFontAdapter(
    private val onClickItem: ClickHandler
) : BaseAdapter() {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_text_font
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // Throws ClassCastException if the inflated binding is not a TextBaseBinding.
        return EffectViewHolder(binding as TextBaseBinding, onClickItem)
    }
}
