package iu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The album list's spacing: [top] above the first row, [vertical] below each row, [horizontal] at both sides. */
class AlbumDecoration(private val top: Int, private val vertical: Int, private val horizontal: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = top
        outRect.bottom = vertical
        outRect.left = horizontal
        outRect.right = horizontal
    }
}

/**
 * The media grid's spacing for [spanCount] columns: [horizontal] between columns, shared so each
 * cell keeps the same width, and [vertical] between rows; [edge] at the grid's outer sides.
 */
class MediaDecoration(private val spanCount: Int, private val edge: Int, private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = edge + column * (horizontal - 2 * edge) / spanCount
        outRect.right = horizontal - edge - (column + 1) * (horizontal - 2 * edge) / spanCount
        if (position >= spanCount) outRect.top = vertical
    }
}
