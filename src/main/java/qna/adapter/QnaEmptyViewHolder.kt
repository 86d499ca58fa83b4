package qna.adapter

import androidx.databinding.ViewDataBinding
import common.CommonCallback
import recycler.ListItem

internal class QnaEmptyViewHolder constructor(binding: ViewDataBinding) : QnaViewHolderBase<CommonCallback>(binding) {
    /**
     * The cast fails fast if a non-CommonCallback item reaches this holder.
     */
    override fun bindItem(item: CommonCallback) {
        // The empty state has no data to bind
        item as CommonCallback
    }
}
