package app.chat.listeners

import android.view.View
import io.ixteto.util.customview.chat.ChatInputView

/**
 * Index 0 is the send action; every other index goes to onSecondaryClick.
 */
fun ChatInputClickAdapter(view: ChatInputView, index: Int): (View) -> Unit = {
    when (index) {
        0 -> {
            // the send callback only fires while the send button is selected
            if (view.binding.sendButton.isSelected) {
                view.onSendClick?.invoke()
            }
        }
        else -> view.onSecondaryClick?.invoke()
    }
}
