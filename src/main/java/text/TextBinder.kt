package text

import android.widget.TextView
import adapters.formatTime

/**
 * Binding adapters that the generated bindings call under this name: each does what the adapter
 * of the same purpose in adapters.ViewBindingAdapters or imaging.ImageLoader does.
 */
object TextBinder {
    // The received message row's binding (ChatMessageBinding) hands both the message's createdAt: a time.
    @JvmStatic
    fun setCountText(view: TextView, count: Number?) {
        view.text = formatTime(view.context, count?.toLong())
    }

    @JvmStatic
    fun setUserIdText(view: TextView, userId: Number?) {
        view.text = formatTime(view.context, userId?.toLong())
    }
}
