/*
 * Adds spacing between category cells laid out by a GridLayoutManager and adds nothing for other
 * layout managers.
 */
package app.music.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.dimenPx
import io.ixteto.th.R

class CategorySpacingDecoration(
    parentAdapter: EffectListView
) : RecyclerView.ItemDecoration() {

    private val parentAdapter: EffectListView = parentAdapter

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        val spanCount = layoutManager.spanCount
        val orientation = layoutManager.orientation
        // Span index plus one. With two spans in a horizontal grid, positions 0, 1, 2 and 3 give
        // 1, 2, 1 and 2.
        val columnIndex = position % spanCount + 1
        // Zero is the horizontal orientation. With two spans, positions 0 and 1 form the first
        // column and get no left gap, while every later cell gets dp8 on the left. Cells in the
        // second span also get dp4 on top.
        if (orientation == 0) {
            if (columnIndex == 1 && position != 0 ||
                columnIndex == 2 && position != 1
            ) {
                outRect.left = R.dimen.dp8.dimenPx(parentAdapter.context)
            }
            if (columnIndex == 2) {
                outRect.top = R.dimen.dp4.dimenPx(parentAdapter.context)
            }
        } else {
            // In the vertical grid a two-item section puts position 1 in the second column, so
            // only that cell gets the left gap.
            if (position == 1) {
                outRect.left = R.dimen.dp8.dimenPx(parentAdapter.context)
            }
        }

    }
}
