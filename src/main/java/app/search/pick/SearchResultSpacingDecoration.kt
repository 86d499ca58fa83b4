package app.search.pick

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the first pick tab's list: the candidate section (the [candidateSection]-th adapter of the
 * list's ConcatAdapter) as a grid of [spanCount] columns, the other sections as full-width rows.
 * Its sizes come from [DimenProvider] against [context]: 0 half the gap between cells, 1 the grid's
 * side margin, 2 the gap between grid rows, 3 the other rows' side margin, 4 the gap between the
 * other rows, 5 the room below the last row.
 */
class SearchResultSpacingDecoration(
    val context: Context,
    private val spanCount: Int,
    private val candidateSection: Int
) : RecyclerView.ItemDecoration() {
    private val cellGap by lazy(DimenProvider(this, 0))
    private val gridEdge by lazy(DimenProvider(this, 1))
    private val rowGap by lazy(DimenProvider(this, 2))
    private val rowEdge by lazy(DimenProvider(this, 3))
    private val sectionGap by lazy(DimenProvider(this, 4))
    private val bottomSpace by lazy(DimenProvider(this, 5))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val concat = parent.adapter as? ConcatAdapter
        val section = concat?.adapters?.getOrNull(candidateSection)
        var start = 0
        if (concat != null && section != null) {
            for (adapter in concat.adapters) {
                if (adapter === section) break
                start += adapter.itemCount
            }
        }
        val inGrid = section != null && position >= start && position < start + section.itemCount
        if (inGrid) {
            val index = position - start
            val column = index % spanCount
            outRect.left = if (column == 0) gridEdge else cellGap
            outRect.right = if (column == spanCount - 1) gridEdge else cellGap
            outRect.top = if (index < spanCount) 0 else rowGap
        } else {
            outRect.left = rowEdge
            outRect.right = rowEdge
            outRect.top = if (position == 0) 0 else sectionGap
        }
        val count = parent.adapter?.itemCount ?: 0
        if (position == count - 1) outRect.bottom = bottomSpace
    }
}
