package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a horizontal row of tool items (the editor's fonts, colours, effects): [itemSpacing]
 * between items, [edgeSpacing] before the first and after the last, [verticalSpacing] above and
 * under each.
 */
class RecyclerItemDecoration(
    private val verticalSpacing: Int,
    private val itemSpacing: Int,
    private val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    constructor(itemSpacing: Int, edgeSpacing: Int) : this(0, itemSpacing, edgeSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edgeSpacing else itemSpacing / 2
        outRect.right = if (position == last) edgeSpacing else itemSpacing - itemSpacing / 2
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
    }
}
