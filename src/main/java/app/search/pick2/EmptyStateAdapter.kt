/*
 * Adapter for an empty-state list: every position inflates the same empty layout, and each binding
 * is wrapped in a plain BindingViewHolder.
 */
package app.search.pick2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.links.BindingViewHolder
import io.ixteto.th.R
import app.diff.ItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseBindingAdapter

class EmptyStateAdapter : BaseBindingAdapter() {
    val itemCallback = ItemDiffCallback(21)

    override fun layoutFor(position: Int): Int = R.layout.item_search_pick_3rd_empty

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = BindingViewHolder(binding)

    /**
     * No per-position data is set, so every row is identical.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun diffCallback(): DiffUtil.ItemCallback<Any> = itemCallback
}
