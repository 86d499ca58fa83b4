/*
 * Gives every item the same gap on its left and right and none above or below.
 */
package account.linking

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the provider icons of the link-provider carousel apart. */
class ProviderItemDecoration(private val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 8 dp in pixels: at density 2.0 this is 16 px, so two neighbouring icons sit 32 px apart.
        val space = (8 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, 0, space, 0)
    }
}
