/*
 * Forwards a long press on a reply row to the holder's showActions and returns its result; the
 * index does not change the outcome.
 */
package app.reply.adapter

import android.view.View

class ReplyLongClickListener(
    val holder: ReplyViewHolder,
    val item: ReplyData,
    val index: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = when (index) {
        0 -> holder.showActions(item)
        else -> holder.showActions(item)
    }
}
