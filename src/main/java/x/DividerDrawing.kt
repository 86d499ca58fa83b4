package x

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter position of [child] in [parent], or null while it has none (being removed or not yet
 * bound).
 */
fun positionOrNull(child: View, parent: RecyclerView): Int? =
    parent.getChildAdapterPosition(child).takeIf { it != RecyclerView.NO_POSITION }

/**
 * The item count of [parent]'s adapter, or null without an adapter.
 */
fun itemCountOrNull(parent: RecyclerView): Int? = parent.adapter?.itemCount

/**
 * Draws [divider] along the top of [bounds], inside the space reserved above the item.
 */
fun drawTopDivider(canvas: Canvas, bounds: Rect, divider: Drawable, left: Int, right: Int) {
    val top = bounds.top
    divider.setBounds(left, top, right, top + divider.intrinsicHeight)
    divider.draw(canvas)
}

/**
 * Draws [divider] along the bottom of [bounds], inside the space reserved below the item.
 */
fun drawBottomDivider(canvas: Canvas, bounds: Rect, divider: Drawable, left: Int, right: Int) {
    val bottom = bounds.bottom
    divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
    divider.draw(canvas)
}
