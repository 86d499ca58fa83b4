/*
 * Supplies a RecyclerView adapter that shows link providers as an icon plus a label in a list that
 * seems to have no end. It reports Integer.MAX_VALUE items and folds each position back into the
 * differ's current list with a modulo, so the same entries come round again as the user scrolls.
 * Only holders built from IconLabelBinding become LinkViewHolder and get filled in; any other
 * binding gets a BindingViewHolder and keeps its inflated content. The icon is picked by matching
 * the item's text against localized strings, not from the item's imgResource.
 */
package app.linkprovider

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.IconLabelBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R
import ui.links.BindingViewHolder

class LinkAdapter :
    BaseBindingAdapter() {

    /**
     * The holder class depends on the binding's runtime type, which decides whether
     * onBindViewHolder fills it or skips it.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is IconLabelBinding -> LinkViewHolder(binding)
            else -> BindingViewHolder(binding)
        }
    }

    /**
     * Every view type inflates the same layout, so the viewType argument has no effect.
     */
    override fun layoutFor(viewType: Int): Int {
        return R.layout.item_link_provider
    }

    override fun getItemFlow() = ItemDiffCallback(4)

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The five providers repeat endlessly over the unbounded item count.
        var dataRealPosition = position % 5
        // The differ's list must hold at least five entries, because indices 0 to 4 are read; for
        // example, position 12 reads index 2.
        val item = getDiffer().currentList[dataRealPosition] as LinkItem
        if (holder is LinkViewHolder) {
            val context = holder.binding.root.context
            holder.binding.labelText.text = item.text

            // A label that matches none of the five localized strings falls through to else and
            // shows the same icon as line.
            when (item.text) {
                context.getString(R.string.line) -> {
                    holder.binding.iconView.setImageResource(
                        R.drawable.ic_line_round_50
                    )
                }
                context.getString(R.string.facebook) -> {
                    holder.binding.iconView.setImageResource(
                        R.drawable.ic_facebook_50
                    )
                }
                context.getString(R.string.apple) -> {
                    holder.binding.iconView.setImageResource(
                        R.drawable.ic_apple_round_50
                    )
                }
                context.getString(R.string.kakao) -> {
                    holder.binding.iconView.setImageResource(
                        R.drawable.ic_kakao_round_50
                    )
                }
                context.getString(R.string.google) -> {
                    holder.binding.iconView.setImageResource(
                        R.drawable.ic_google_round_50
                    )
                }
                else -> {
                    holder.binding.iconView.setImageResource(
                        R.drawable.ic_line_round_50
                    )
                }
            }
        }
    }
}
