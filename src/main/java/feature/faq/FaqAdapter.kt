/*
 * FAQ list adapter that chooses a layout from each item's type and a view holder from the created
 * binding's class. Only the two FAQ item holders get the listener.
 */
package feature.faq

import androidx.databinding.ViewDataBinding
import app.binding.ItemInfoBinding
import app.binding.LabelBinding2
import app.binding.PlaceholderBinding
import app.faq2.ExpandableFaqItem
import app.faq2.FaqHeader
import app.faq2.FaqListItem
import app.faq2.FooterItem
import app.ui.listener.FaqItemViewHolder2
import app.ui.listener.TitleViewHolder
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class FaqAdapter() : BaseAdapter() {

    /**
     * Holders receive the listener when they are created, so it should be set before the list is
     * bound.
     */
    var listener: FaqListener? = null

    constructor(listener: FaqListener?) : this() {
        this.listener = listener
    }
    override fun getItemLayoutId(position: Int): Int {
        // A null item gives layout id 0; an item that is not a FaqListItem makes the cast throw.
        val itemCk = getItem(position) as FaqListItem? ?: return 0
        return when (itemCk) {
            is ExpandableFaqItem -> R.layout.recycler_item_faq
            is FaqHeader -> R.layout.recycler_item_faq_header
            is FooterItem -> R.layout.recycler_item_faq_footer
            else -> 0
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // Two different classes are named FaqItemViewHolder: PlaceholderBinding gets the one from
        // app.ui.listener, and the else branch gets this package's fallback.
        return when (binding) {
            is ItemInfoBinding -> FaqItemViewHolder2(binding , listener)
            is LabelBinding2 -> TitleViewHolder(binding)
            is PlaceholderBinding -> app.ui.listener.FaqItemViewHolder(binding ,listener)
            else -> FaqItemViewHolder(binding)
        }
    }

}
