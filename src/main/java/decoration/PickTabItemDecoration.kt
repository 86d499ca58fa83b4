package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment

/** The celeb pick screen's pages (the pager's list): a one-dp gap before every page but the first. */
class PickTabItemDecoration(private val fragment: SearchPickFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = fragment.resources.getDimensionPixelSize(R.dimen.dp1)
        }
    }
}
