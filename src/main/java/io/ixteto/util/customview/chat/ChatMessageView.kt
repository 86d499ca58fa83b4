/*
 * Styles a chat bubble text view with padding and a maximum width, both taken from dimension
 * resources and applied once at construction.
 */
package io.ixteto.util.customview.chat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.ixteto.th.R

class ChatMessageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {
    /**
     * Dimensions are truncated to whole pixels by toInt, so 12.7px becomes 12.
     */
    private val paddingHorizontal by lazy { context.resources.getDimension(R.dimen.chat_message_paddingHorizontal).toInt() }
    private val paddingVertical by lazy { context.resources.getDimension(R.dimen.chat_message_paddingVertical).toInt() }

    private val texMaxWidth by lazy { context.resources.getDimension(R.dimen.chat_message_max_width).toInt() }

    init {
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        setMaxWidth(texMaxWidth)
    }

}
