/*
 * Shows a FAQ header row: bind puts a FaqHeader's string resource into the label and leaves the
 * text unchanged for any other item.
 */
package app.ui.listener

import app.binding.LabelBinding2
import adapter.BaseViewHolder as BaseBindingViewHolder
import app.faq2.FaqHeader
import app.faq2.FaqListItem

class TitleViewHolder(
    override val binding: LabelBinding2
) : BaseBindingViewHolder<FaqListItem>(binding) {

    override fun bind(item: FaqListItem) {
        if (item is FaqHeader) {
            binding.labelView.setText(binding.getRoot().getContext().getString(item.header))
        }
    }
}
