package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R

/**
 * Spaces a list's rows by dp16 at the sides, between rows and at both ends (the search history's
 * spacing), read from the list's resources.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    private var spacing: SpacingItemDecoration? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val decoration = spacing ?: parent.resources.getDimensionPixelSize(R.dimen.dp16).let {
            SpacingItemDecoration(it, it, it).also { spacing = it }
        }
        decoration.getItemOffsets(outRect, view, parent, state)
    }
}
