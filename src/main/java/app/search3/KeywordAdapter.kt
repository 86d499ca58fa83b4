/*
 * Shows each item as a quoted keyword in a KeywordViewHolder, with one layout for every row.
 */
package app.search3

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.AbstractKeywordBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import androidx.recyclerview.widget.DiffUtil

class KeywordAdapter : BaseBindingAdapter() {

    val keywordDiffCallback = ItemDiffCallback(11)

    override fun createViewHolder(viewBinding: ViewDataBinding): RecyclerView.ViewHolder {
        // The cast throws if the inflated layout's binding is not an AbstractKeywordBinding.
        return KeywordViewHolder(viewBinding as AbstractKeywordBinding)
    }

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> {
        return keywordDiffCallback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KeywordViewHolder
        // Every item must be a String, or this cast throws ClassCastException.
        val item = getItem(position) as String
        // Wraps the keyword in double quotes, so cat is shown as "cat".
        holder.binding.textView.text = "\"$item\""
    }

    override fun layoutFor(position: Int): Int {
        return R.layout.item_search_browser_page_empty
    }
}
