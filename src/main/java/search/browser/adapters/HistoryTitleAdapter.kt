/*
 * Shows the history title layout at every position, with no per-item data. ButtonViewHolder sends
 * its delete-all tap to the activity, which is held here as a HistoryTitleListener.
 */
package search.browser.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.binding.CounterBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity

class HistoryTitleAdapter(callback: SearchBrowserActivity) : BaseBindingAdapter() {
    val callback: HistoryTitleListener = callback

    override fun layoutFor(position: Int) = R.layout.item_search_browser_history_title

    /**
     * The title row has no item data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * The cast requires the title layout to inflate a CounterBinding; any other binding throws
     * ClassCastException here.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = ButtonViewHolder(this, binding as CounterBinding)

    val itemConfig = ItemDiffCallback(5)
    override fun getItemFlow() = itemConfig
}
