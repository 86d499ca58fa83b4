package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.util.recyclerview.model.HorizontalSpaceType
import io.ixteto.util.recyclerview.model.VerticalSpaceType

/** Builds the item decorations that space out the items of the app's lists. */
object SpaceDecorationFactory {

    /** [space] pixels between the items of a horizontal list, and at its ends with ALL. */
    @JvmStatic
    fun create(space: Int, type: HorizontalSpaceType): RecyclerView.ItemDecoration =
        Spacing(space, 0, type == HorizontalSpaceType.ALL)

    /** [space] pixels between the items of a vertical list, and at its ends with ALL. */
    @JvmStatic
    fun create(space: Int, type: VerticalSpaceType): RecyclerView.ItemDecoration =
        Spacing(0, space, type == VerticalSpaceType.ALL)

    /** The dimension [spaceValueId] between the items of a vertical list. */
    @JvmStatic
    fun create(context: Context, spaceValueId: Int, type: VerticalSpaceType): RecyclerView.ItemDecoration =
        create(context.resources.getDimensionPixelSize(spaceValueId), type)

    /** The rows of a vertical list [spaceDp] density-independent pixels apart, the drawable [dividerRes] (0: none) between them. */
    @JvmStatic
    fun create(context: Context, dividerRes: Int, spaceDp: Int): RecyclerView.ItemDecoration {
        val density = context.resources.displayMetrics.density
        return Spacing(0, (spaceDp * density).toInt(), false, if (dividerRes == 0) null else ContextCompat.getDrawable(context, dividerRes))
    }

    private class Spacing(private val horizontal: Int, private val vertical: Int, private val atEnds: Boolean, private val divider: Drawable? = null) :
        RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val divider = divider ?: return
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(child) <= 0) continue
                divider.setBounds(parent.paddingLeft, child.top - vertical, parent.width - parent.paddingRight, child.top)
                divider.draw(c)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val last = (parent.adapter?.itemCount ?: 0) - 1
            // Each item takes the space before it; the first takes none unless the ends are spaced.
            if (position > 0 || atEnds) {
                outRect.left = horizontal
                outRect.top = vertical
            }
            if (position == last && atEnds) {
                outRect.right = horizontal
                outRect.bottom = vertical
            }
        }
    }
}
