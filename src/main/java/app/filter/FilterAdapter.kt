package app.filter

import ar.EffectViewHolder
import app.binding.BaseStrokedCardBinding as ArImageItemBinding
import io.ixteto.th.R
import androidx.databinding.ViewDataBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import search.pick.ClickListener

/**
 * Binds filter rows into effect view holders and forwards each click to the given listener.
 */
class FilterAdapter(private val onClickFilter: ClickListener) : BaseAdapter() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_ve_editor_filter
    /**
     * The cast assumes the filter item layout's binding is an ArImageItemBinding; any other
     * binding throws ClassCastException.
     */
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder =
        EffectViewHolder(this, binding as ArImageItemBinding)

    /** A filter row tapped (its holder's click, ItemClickListener kind 12): the row's filter goes to the panel's listener. */
    fun onFilterClicked(position: Int) = onClickFilter(currentList[position])
}
