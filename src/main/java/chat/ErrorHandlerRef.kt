/*
 * Wraps a ChatViewModel method as a one-argument function. Kinds 3 and 6 pass a GroupChannel to
 * getCurrentChannelTimeStamp, and every other kind passes a Throwable to showError.
 */
package chat

import app.viewmodel.BaseViewModel
import com.sendbird.android.channel.GroupChannel

class ErrorHandlerRef(receiver: BaseViewModel<*>, @JvmField val kind: Int) : CallableRef(
    1,
    receiver,
    ChatViewModel::class.java,
    when (kind) {
        3, 6 -> "getCurrentChannelTimeStamp"
        else -> "showError"
    },
    when (kind) {
        3, 6 -> "getCurrentChannelTimeStamp(Lcom/sendbird/android/channel/GroupChannel;)V"
        else -> "showError(Ljava/lang/Throwable;)V"
    },
    0
), Function1<Any?, Unit> {
    // The receiver and the argument are cast without checks, so a value of the wrong type throws
    // ClassCastException.
    override fun invoke(p1: Any?) {
        when (kind) {
            3, 6 -> (receiver as ChatViewModel).getCurrentChannelTimeStamp(p1 as GroupChannel)
            else -> showError3(p1 as Throwable)
        }
    }

    fun showError3(t: Throwable) {
        (receiver as ChatViewModel).showError(t)
    }
}
