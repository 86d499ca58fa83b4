package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's rows, or a grid's cells when [spanCount] is above 1: [itemSpacing] between rows
 * (and between a grid's columns), [horizontalSpacing] at the list's sides and [edgeSpacing] above
 * the first row and under the last one.
 */
class SpacingItemDecoration(
    private val spanCount: Int,
    private val itemSpacing: Int,
    private val horizontalSpacing: Int,
    private val edgeSpacing: Int,
) : RecyclerView.ItemDecoration() {

    constructor(itemSpacing: Int, horizontalSpacing: Int, edgeSpacing: Int) : this(1, itemSpacing, horizontalSpacing, edgeSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (count - 1) / spanCount
        if (spanCount > 1) {
            outRect.left = column * itemSpacing / spanCount
            outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount
        } else {
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
        }
        outRect.top = if (row == 0) edgeSpacing else itemSpacing
        outRect.bottom = if (row == lastRow) edgeSpacing else 0
    }
}

/** The search browser's name for the rows' spacing. */
typealias ItemSpacing = SpacingItemDecoration
