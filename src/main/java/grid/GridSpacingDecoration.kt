/*
 * Adds even horizontal gaps and a bottom gap to every grid item after position 0, leaving the
 * header row without offsets.
 */
package grid

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(

    val context: Context,
    private val spanCount: Int,

    ) : RecyclerView.ItemDecoration() {

    /** The profile and sound grids: three columns under a header row. */
    constructor(context: Context) : this(context, 3)

    /**
     * Lazy, so the dimension is read on first layout, not at construction.
     */
    private val horizontalSpacing by lazy(DimenSupplier(this, 0))

    private val bottomSpacing by lazy(DimenSupplier(this, 1))


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        // Excludes position 0 and RecyclerView.NO_POSITION (-1).
        if (position > 0) {

            // With spanCount 3 and spacing 3px, columns 0, 1 and 2 get left/right of 0/2, 1/1 and
            // 2/0, so every inner gap is 3px.
            val column = (position - 1) % spanCount
            val spacing = horizontalSpacing
            outRect.left = (column * spacing) / spanCount
            outRect.right = spacing - ((column + 1) * spacing) / spanCount
            outRect.bottom = bottomSpacing
        }

    }
}
