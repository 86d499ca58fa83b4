package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed7.FeedItemViewHolder
import app.feed7.ivShare
import app.feed7.tvLike
import app.feed7.tvReply

/** The centres on screen of the item's like, reply and share buttons, as x, y pairs: the home guide's three targets. */
fun FeedItemViewHolder.coordinates(): IntArray {
    val points = IntArray(6)
    listOf<View>(binding.tvLike, binding.tvReply, binding.ivShare).forEachIndexed { i, view ->
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        points[2 * i] = location[0] + view.width / 2
        points[2 * i + 1] = location[1] + view.height / 2
    }
    return points
}

/** R8's name for the holder shown at an adapter position (null while none is laid out there). */
internal fun RecyclerView.M(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)
