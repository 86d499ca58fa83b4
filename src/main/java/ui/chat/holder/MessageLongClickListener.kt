/*
 * Long-press handler for message rows, where kind fixes how the holder's currentMessage is read.
 * With 0 it is a MessageItem whose inner message is reported, and with 2 it is a BaseMessage that
 * is reported only once sending has succeeded. Both pass the result to the holder's
 * onLongClickMessage, and a null currentMessage skips the call.
 */
package ui.chat.holder

import android.view.View
import android.view.View.OnLongClickListener
import app.chat.send.MessageItem
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import app.feed.likedprofiles.LikedProfilesBottomSheet

class MessageLongClickListener(
    val holder: Any,
    val kind: Int,
) : OnLongClickListener {
    /**
     * Every branch returns true and consumes the long press.
     */
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                with(holder as MessageViewHolder) {
                    (currentMessage as MessageItem?)?.message?.let {
                        onLongClickMessage(it)
                    }
                }
                return true
            }

            // Pending or failed sends are ignored here, yet the press is still consumed.
            2 -> {
                with(holder as MessageViewHolder) {
                    (currentMessage as BaseMessage?)?.let {
                        if (it.sendingStatus == SendingStatus.SUCCEEDED) {
                            onLongClickMessage(it)
                        }
                    }
                }
                return true
            }

            3 -> {
                with(holder as LikedProfilesBottomSheet) {
                    javaClass
                }
                return true
            }

            else -> return true
        }
    }
}
