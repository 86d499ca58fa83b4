package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a grid of [itemsPerRow] columns: [dividerWidth] between columns (split so the columns keep
 * one width), [dividerHeight] between rows, [firstItemTopMargin] above the first row.
 */
class GridSpacingDecoration(
    private val itemsPerRow: Int,
    private val dividerWidth: Int,
    private val dividerHeight: Int,
    private val firstItemTopMargin: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % itemsPerRow
        outRect.left = column * dividerWidth / itemsPerRow
        outRect.right = dividerWidth - (column + 1) * dividerWidth / itemsPerRow
        outRect.top = if (position < itemsPerRow) firstItemTopMargin else dividerHeight
    }
}
