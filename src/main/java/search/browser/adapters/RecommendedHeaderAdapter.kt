/*
 * Shows the recommended-keywords header layout at every position through a plain
 * BindingViewHolder, with nothing bound. Unlike the other adapters here, it takes no callback.
 */
package search.browser.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import ui.links.BindingViewHolder

class RecommendedHeaderAdapter : BaseBindingAdapter() {

    override fun layoutFor(position: Int) = R.layout.item_search_browser_recommended_header

    /**
     * The header row has no item data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * There are no taps to handle, so the generic holder is enough.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = BindingViewHolder(binding)

    val itemConfig = ItemDiffCallback(8)
    override fun getItemFlow() = itemConfig
}
