package androidx.lifecycle

import android.view.View
import app.ui.contracts.ChannelViewHolder

/**
 * The app's click handlers that R8 grouped as one class switching on [kind] (not the lifecycle
 * library's): 8 opens the chat channel of a ChannelViewHolder row.
 */
class r1_2(private val kind: Int, private val first: Any?, private val second: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> {
                val holder = second as ChannelViewHolder
                holder.channelInfo?.let { info ->
                    holder.onClickChannel(holder.positionOrNull(), info.url, info.userId, info.isMute)
                }
            }
        }
    }
}
