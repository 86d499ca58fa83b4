/*
 * Shows an admin's answer in a Q&A list row. bind stores the QnaItem, passes it and bindKey into
 * the binding, sets the answer text and turns emails and web URLs into links. initViews makes
 * those links respond to taps and sends avatar clicks to adminAvatar with the last bound item.
 */
package adminreply

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import app.binding.QnaBindingBase
import listener.QnaListener as AdminAvatar
import com.bumptech.glide.ViewHelpers
import common.QnaItem
import common.CommonCallback as QnaListItem
import qna.adapter.QnaViewHolderBase

class AdminAnswerViewHolder(
    override val binding: QnaBindingBase,
    private val adminAvatar: AdminAvatar?,
    private val bindKey: String?
) : QnaViewHolderBase<QnaListItem>(binding) {

    /**
     * Last bound item. It is null after bind receives a non-QnaItem, so avatar clicks then do
     * nothing.
     */
    private var item: QnaItem? = null

    override fun initViews() {
        binding.answerText.movementMethod = LinkMovementMethod.getInstance()
        ViewHelpers.setOnSingleClickListener(binding.adminAvatarView, 0L, { item?.let { adminAvatar?.onItemClick(it) } }, 3)
    }

    override fun bind(item: QnaListItem) {
        if (item !is QnaItem) {
            this.item = null
            return
        }
        this.item = item
        binding.also {
            it.item = item
            it.setCookie(bindKey)
            it.answerText.text = item.qna.adminAnswer
            // This must run after the text is set, because addLinks scans the view's current text.
            Linkify.addLinks(it.answerText, Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS)
        }
    }
}
