/*
 * Binds KeywordItem entries to recommended keyword rows. Each row gets the keyword text as its
 * caption and a top-rank flag derived from the item id. The holder keeps the Keyword so its tap
 * handler can log and open it through the activity, held here as a RecommendedKeywordListener.
 */
package search.browser.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseBindingAdapter
import app.binding.ImageTextBinding3
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import extensions.orZero

class RecommendedKeywordAdapter(callback: SearchBrowserActivity) : BaseBindingAdapter() {
    val callback: RecommendedKeywordListener = callback

    override fun layoutFor(position: Int) = R.layout.item_search_browser_recommended_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries that are not KeywordItem are skipped, leaving the row as it was. A holder of any
        // other class would fail the cast below.
        val item = getItem(position) as? KeywordItem ?: return
        (holder as KeywordViewHolder).apply {
            holder.keyword = item.keyword
            // With ids, "1" and "2" set isTopRank and "3" clears it. A non-numeric id gives null
            // from toIntOrNull, and the result then depends on orZero.
            val categoryItemBinding = this.binding
            // Items whose numeric id is at most 2 are flagged as top entries
            binding.isTopRank = item.id.toIntOrNull().orZero() <= 2
            categoryItemBinding.caption = item.keyword.searchKeyword
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder = KeywordViewHolder(this, binding as ImageTextBinding3)

    val itemConfig = ItemDiffCallback(9)
    override fun getItemFlow() = itemConfig
}
