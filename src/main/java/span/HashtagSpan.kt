package span

import android.text.style.ClickableSpan
import android.view.View

/** A hashtag in a feed's description: a tap hands its text to the callback that the item sets. */
class HashtagSpan(private val hashtag: String) : ClickableSpan() {

    private var callback: ((String) -> Unit)? = null

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun onClick(widget: View) {
        callback?.invoke(hashtag)
    }
}
