package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R

/**
 * Spaces a grid's cells: one dp between columns and between rows, split so that every column keeps
 * the same width; the column count is the grid's own.
 */
class GridSpacingItemDecoration() : RecyclerView.ItemDecoration() {
    /** The video grid screens build it with their context. */
    constructor(@Suppress("UNUSED_PARAMETER") context: Context) : this()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = manager.spanCount
        val spacing = view.resources.getDimensionPixelSize(R.dimen.dp1)
        val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) outRect.top = spacing
    }
}
