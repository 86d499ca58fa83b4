/*
 * Shows the guide row of the pick screen with a single fixed layout, backed by a ButtonViewHolder
 * that is given this adapter.
 */
package search.pick

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.BaseButtonBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import search.browser.adapters.ButtonViewHolder
import ui.links.BindingViewHolder

class GuideAdapter(
    callback: SearchPick1stFragment
) : BaseBindingAdapter() {

    /**
     * Stored as LinkAction, so code that reaches the fragment through this property sees only that
     * type's members.
     */
    val callback: LinkAction = callback

    override val idProvider = ItemDiffCallback(14)

    override fun layoutFor(position: Int): Int = R.layout.item_search_pick_1st_guide

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = when (binding) {
        is BaseButtonBinding -> ButtonViewHolder(this, binding)
        else -> BindingViewHolder(binding)
    }

    /**
     * Nothing is bound per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

}
