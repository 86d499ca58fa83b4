/*
 * Adapter for search picks that inflates item_search_pick_no_network at every position and binds
 * nothing, so each row shows only that layout's own content.
 */
package app.search.picks

import app.adapter.BaseBindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import ui.links.BindingViewHolder
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil

class SearchPickAdapter : BaseBindingAdapter() {
    /**
     * Built with 12 and returned by getItemFlow as the adapter's diff callback.
     */
    val pool = ItemDiffCallback(12)
    override fun layoutFor(position: Int): Int =
        R.layout.item_search_pick_no_network

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder =
        BindingViewHolder(binding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = pool
}
