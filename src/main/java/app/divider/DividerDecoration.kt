/*
 * Reserves space for and paints horizontal divider strips between RecyclerView rows, using the
 * theme's list divider drawable and letting `type` choose which rows get one. The constructor
 * reads the drawable once. getItemOffsets adds the drawable's intrinsic height above or below the
 * chosen rows, and onDraw paints the strip into that same space, so each type's row choice must
 * stay the same in both methods. Neither method does anything when the drawable is missing, there
 * are no items, the type is DELEGATE, or the orientation is anything but HORIZONTAL.
 */
package app.divider

import aa.tryOrNull
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration
import x.drawBottomDivider
import x.drawTopDivider
import x.itemCountOrNull
import x.positionOrNull

/**
 * Support draw item dividers like [ListView].
 *
 */
class DividerDecoration(
        context: Context,
        private val orientation: LinearDividerItemDecoration.Orientation,
        private val type: io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type)
    : RecyclerView.ItemDecoration() {

    /**
     * The array holds only one attribute, so index 0 in the TypedArray read in init refers to
     * listDivider.
     */
    private companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Scratch rectangle reused for every child. getDecoratedBoundsWithMargins overwrites it before
     * each read, so no value carries over from one child to the next.
     */
    private val bounds = Rect()
    /**
     * Stays null when the theme gives no usable drawable, and both getItemOffsets and onDraw then
     * return without reserving or painting anything.
     */
    private var divider: Drawable? = null

    init {
        // The TypedArray is recycled right after the single read, so it must not be touched after
        // recycle().
        with(context.obtainStyledAttributes(ATTRS)) {
            divider = tryOrNull { getDrawable(0) }
            recycle()
        }
    }

    /**
     * Each row is checked on its own. The row's adapter position and the item count decide which
     * edges get the drawable's intrinsic height as an offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The rect may hold values from an earlier call, so it is cleared first. That way every
        // early return below leaves the row with no offset.
        outRect.set(0, 0, 0, 0)
        val drawable = divider ?: return
        // A missing adapter or a count of zero ends the call with the offsets still cleared.
        val count = parent.adapter?.itemCount
                ?.takeIf { it > 0 } ?: return
        // getChildAdapterPosition returns a negative position (NO_POSITION) for views that have no
        // adapter position, such as rows being removed. Those views get no offset.
        val pos = parent.getChildAdapterPosition(view)
                .takeIf { it >= 0 } ?: return

        // Delegated types and other orientations get no offsets
        if (type == LinearDividerItemDecoration.Type.DELEGATE || orientation != LinearDividerItemDecoration.Orientation.HORIZONTAL) return

        when (type) {
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.ALL -> {
                val height = drawable.intrinsicHeight
                // With a height of 2, the first row gets (0, 2, 0, 2) and every later row gets
                // only a bottom of 2, so the list starts with a divider and one follows each row.
                if (pos == 0) {
                    outRect.set(0, height, 0, height)
                } else {
                    outRect.bottom = height
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.TOP -> {
                if (pos == 0) {
                    // Only the first item reserves space, and above it; the draw pass paints that
                    // divider inside its top edge.
                    outRect.top = drawable.intrinsicHeight
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.SECOND -> {
                // Only the second item reserves space, and above it; the draw pass paints that
                // divider inside its top edge.
                if (pos == 1) {
                    outRect.top = drawable.intrinsicHeight
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.MIDDLE_BETWEEN -> {
                // With count 4, rows 0, 1 and 2 get a bottom offset and row 3 does not. The
                // divider therefore sits only between rows.
                if (count != 1 && pos != count - 1) {
                    outRect.bottom = drawable.intrinsicHeight
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.MIDDLE -> {
                // Same as MIDDLE_BETWEEN but also skips row 0. With count 4, only rows 1 and 2 get
                // a bottom offset.
                if (count != 1 && pos != count - 1 && pos != 0) {
                    outRect.bottom = drawable.intrinsicHeight
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.BOTTOM -> {
                // Only the last adapter row reserves space, below itself.
                if (pos == count - 1) {
                    outRect.bottom = drawable.intrinsicHeight
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.EVERY -> {
                // Every row with a valid position reserves space below itself, the last row
                // included.
                outRect.bottom = drawable.intrinsicHeight
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.TOP_END_BOTTOM_MIDDLE -> {
                val height = drawable.intrinsicHeight
                // The order of the checks matters. With count 1, the single row is both first and
                // last and gets a top and a bottom offset. With count 3, row 0 gets a top offset,
                // row 2 a bottom offset, and row 1 none.
                when {
                    count == 1 -> outRect.set(0, height, 0, height)
                    pos == 0 -> outRect.top = height
                    pos == count - 1 -> outRect.bottom = height
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.TOP_START_BOTTOM_END -> {
                // Every row reserves space above itself. onDraw paints that strip from each row's
                // decorated top edge.
                outRect.top = drawable.intrinsicHeight
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.DELEGATE -> {
            }
            else -> {
            }
        }
    }

    /**
     * ItemDecoration.onDraw runs before the child views are drawn, so the strips are painted under
     * the rows, inside the offset space reserved by getItemOffsets.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        val drawable = divider ?: return
        // If itemCountOrNull yields null, nothing is drawn.
        val count = itemCountOrNull(parent)
                ?: return

        // Delegated types and other orientations get no dividers
        if (type == LinearDividerItemDecoration.Type.DELEGATE || orientation != LinearDividerItemDecoration.Orientation.HORIZONTAL) return

        when (type) {
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.ALL -> {
                // The save is paired with the restore at the end of the branch, so the padding
                // clip set here does not carry over to later drawing on the same canvas. Each
                // branch below repeats this pattern.
                c.save()
                // When the RecyclerView clips to its padding, strips span only the padded width
                // and are clipped to the padded area. Otherwise they span the full width, from 0
                // to parent.width.
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }
                // Only attached children are visited, so rows scrolled out of view are not drawn.
                // Children whose position comes back null are skipped.
                for (child in parent.children) {
                    val pos = positionOrNull(child, parent) ?: continue
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Matches the offsets: row 0 has space at both edges, and every other row has
                    // space only at the bottom.
                    if (pos == 0) {
                        drawTopDivider(c, bounds, drawable, left, right)
                        drawBottomDivider(c, bounds, drawable, left, right)
                    } else {
                        drawBottomDivider(c, bounds, drawable, left, right)
                    }
                }
                c.restore()
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.TOP -> {
                c.save()
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }
                // Only the child at adapter position 0 is drawn, and only while it is attached.
                // Once it scrolls away, no divider is painted.
                parent.children.firstOrNull { positionOrNull(it, parent) == 0 }?.run {
                    parent.getDecoratedBoundsWithMargins(this, bounds)
                    val top = bounds.top
                    // The strip sits inside the top edge of the item's decorated bounds, starting
                    // at bounds.top.
                    drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                    drawable.draw(c)
                }
                c.restore()
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.SECOND -> {
                c.save()
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }
                // Only the child at adapter position 1 is drawn, at its decorated top edge, which
                // is the space reserved for SECOND.
                parent.children.firstOrNull { positionOrNull(it, parent) == 1 }?.run {
                    parent.getDecoratedBoundsWithMargins(this, bounds)
                    val top = bounds.top
                    drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                    drawable.draw(c)
                }
                c.restore()
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.MIDDLE_BETWEEN -> {
                // A single-item list reserves no offsets for this type, so drawing is skipped
                // entirely.
                if (count != 1) {
                    c.save()
                    val (left, right) =
                            if (parent.clipToPadding) {
                                val left = parent.paddingLeft
                                val right = parent.width - parent.paddingRight
                                c.clipRect(
                                        left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                                left to right
                            } else {
                                0 to parent.width
                            }
                    for (child in parent.children) {
                        val pos = positionOrNull(child, parent) ?: continue
                        if (pos != count - 1) {
                            parent.getDecoratedBoundsWithMargins(child, bounds)
                            val bottom = bounds.bottom
                            // The strip fills the bottom of the decorated bounds. With a height of
                            // 2 and bounds.bottom at 120, the drawable covers 118 to 120, the
                            // space reserved as the bottom offset.
                            drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                            drawable.draw(c)
                        }
                    }
                    c.restore()
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.MIDDLE -> {
                if (count != 1) {
                    c.save()
                    val (left, right) =
                            if (parent.clipToPadding) {
                                val left = parent.paddingLeft
                                val right = parent.width - parent.paddingRight
                                c.clipRect(
                                        left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                                left to right
                            } else {
                                0 to parent.width
                            }
                    for (child in parent.children) {
                        val pos = positionOrNull(child, parent) ?: continue
                        // Skips the first and last rows, the same rows that get no offset for
                        // MIDDLE.
                        if (pos != count - 1 && pos != 0) {
                            parent.getDecoratedBoundsWithMargins(child, bounds)
                            drawBottomDivider(c, bounds, drawable, left, right)
                        }
                    }
                    c.restore()
                }
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.BOTTOM -> {
                c.save()
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }
                // A null position is mapped to -1, so it never matches count - 1 when the count is
                // at least 1.
                parent.children.firstOrNull { (positionOrNull(it, parent) ?: -1) == count - 1 }?.run {
                    parent.getDecoratedBoundsWithMargins(this, bounds)
                    val bottom = bounds.bottom
                    drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                    drawable.draw(c)
                }
                c.restore()
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.EVERY -> {
                c.save()
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }
                // This loop draws a strip for every attached child without checking its adapter
                // position, while getItemOffsets gives no offset to rows without a valid position.
                for (child in parent.children) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    val bottom = bounds.bottom
                    drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                    drawable.draw(c)
                }
                c.restore()
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.DELEGATE -> {
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.TOP_END_BOTTOM_MIDDLE -> {
                c.save()
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }
                // Only the first and the last item get a divider
                val edgeChildren = parent.children.filter {
                    // A null position equals neither 0 nor count - 1, so such children are left
                    // out here.
                    positionOrNull(it, parent).let { pos -> pos == 0 || pos == count - 1 }
                }
                for (child in edgeChildren) {
                    val pos = positionOrNull(child, parent) ?: continue
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // With count 1, row 0 is also the last row. The pos 0 branch therefore draws
                    // both strips, because the count - 1 branch is never reached for that row.
                    when (pos) {
                        0 -> {
                            drawTopDivider(c, bounds, drawable, left, right)
                            if (count == 1) {
                                drawBottomDivider(c, bounds, drawable, left, right)
                            }
                        }
                        count - 1 -> {
                            drawBottomDivider(c, bounds, drawable, left, right)
                        }
                    }
                }
                // Restores the canvas saved at the start of this branch, which removes the padding
                // clip.
                c.restore()
            }
            io.ixteto.util.recyclerview.itemdecoration.divider.LinearDividerItemDecoration.Type.TOP_START_BOTTOM_END -> {
                c.save()
                val (left, right) =
                        if (parent.clipToPadding) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            c.clipRect(
                                    left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                            left to right
                        } else {
                            0 to parent.width
                        }

                // Each attached child gets a strip starting at its decorated top edge and spanning
                // the intrinsic height. This fills the top offset that getItemOffsets reserves for
                // this type.
                for (child in parent.children) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    val top = bounds.top
                    drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                    drawable.draw(c)
                }
                c.restore()
            }
            else -> {
            }
        }
    }

}
