/*
 * Shows the pick screen's preparing row. Every position uses the same layout in a plain
 * BindingViewHolder, and binding sets nothing, so the row shows only what the layout holds.
 */
package search.pick

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import ui.links.BindingViewHolder

class PreparingAdapter : BaseBindingAdapter() {

    override val idProvider = ItemDiffCallback(18)

    override fun layoutFor(position: Int): Int = R.layout.item_search_pick_1st_preparing

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = BindingViewHolder(binding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
