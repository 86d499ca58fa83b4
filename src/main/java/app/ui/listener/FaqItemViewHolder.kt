/*
 * Holds a FAQ list row whose root click runs ClickHandler's FAQ branch with this holder as target,
 * so that branch can read listener.
 */
package app.ui.listener

import com.bumptech.glide.ViewHelpers
import app.binding.PlaceholderBinding
import adapter.BaseViewHolder as BaseBindingViewHolder
import feature.faq.FaqListener
import app.faq2.FaqListItem

class FaqItemViewHolder(
    override val binding: PlaceholderBinding,
    val listener: FaqListener?
) : BaseBindingViewHolder<FaqListItem>(binding) {

    /**
     * Registered once per holder rather than per bind, so rebinding to another item keeps the same
     * handler.
     */
    override fun initViews() {
        ViewHelpers.setOnSingleClickListener(
            binding.getRoot(),
            0L,
            ClickHandler(this, ClickHandler.ACTION_FAQ_ITEM_CLICK),
            3
        )
    }

    override fun bind(item: FaqListItem) {
        // Nothing to bind; the click is set up in initViews().
    }
}
