/*
 * Binds a see-more toggle row from a SeeMoreItem. The visible field controls the row. The showing
 * field sets both the binding and the holder's selected flag, and taps are handled in
 * SeeMoreViewHolder.
 */
package search.browser.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.binding.ToggleTextBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity

class SeeMoreAdapter(callback: SearchBrowserActivity) : BaseBindingAdapter() {
    val callback: SeeMoreListener = callback

    override fun layoutFor(position: Int) = R.layout.item_search_browser_history_see_more

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as? SeeMoreItem ?: return
        (holder as SeeMoreViewHolder).apply {
            binding.visible = item.visible
            // Writing selected on every bind makes the holder's next tap toggle from this item's
            // state. A recycled holder therefore does not carry a stale value.
            holder.selected = item.showing
            binding.showing = item.showing
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = SeeMoreViewHolder(this, binding as ToggleTextBinding)

    val itemConfig = ItemDiffCallback(7)
    override fun getItemFlow() = itemConfig
}
