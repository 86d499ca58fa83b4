/*
 * Draws one ChannelInfo row into a ChatBindingBase and wires its long click and single click. bind
 * stores the item in channelInfo, so the long-click listener (ClickListener type 0) can later
 * report that row's url, userId and isMute.
 */
package app.ui.contracts

import androidx.lifecycle.SwitchLambda
import app.binding.ChatBindingBase
import io.ixteto.th.R

class ChannelViewHolder(
    binding: ChatBindingBase,
    val onClickChannel: (Int?, String, String, Boolean) -> Unit,
    val onLongClickChannel: (Int?, String, String, Boolean) -> Unit
) : BaseViewHolder(binding) {

    /**
     * Null until a ChannelInfo is bound; while it is null, a long click reports nothing.
     */
    var channelInfo: ChannelInfo? = null

    val itemBinding: ChatBindingBase = binding

    /**
     * Single method to bind [item]. It fill data into view user see.
     */
    override fun bind(item: ScreenEvent) {
        (item as? ChannelInfo)?.let {
            channelInfo = it
            itemBinding.setImageUrl(it.avatar)
            itemBinding.setMessage(it.nickname)
            itemBinding.setTimeText(it.time)
            // The suffix check is case-sensitive, so "a.jpg" shows the image label while "a.JPG"
            // shows as plain text.
            itemBinding.setSubtitle(if (it.message.endsWith("jpeg", false) ||
                it.message.endsWith("jpg", false) ||
                it.message.endsWith("png", false) ||
                it.message.endsWith("gif", false)
            ) {
                context.getString(R.string.image)
            } else {
                it.message
            })
            itemBinding.setSelected(it.isMute)
            itemBinding.setFavorite(it.isUnRead)
            itemBinding.setTyping(it.isTyping)
        }
    }

    override fun initListeners() {
        val binding = itemBinding
        // Type 0 reports this holder's channel on a long click and marks the row selected.
        binding.rootLayout.setOnLongClickListener(ClickListener(0, this, binding))
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.rootLayout, 0L, SwitchLambda(8, binding, this), 3)
    }
}
