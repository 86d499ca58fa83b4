package divider

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** Builds the dividers drawn between the rows of the app's lists. */
object DividerDecorations {

    /**
     * The drawable [dividerRes] between rows, for a list laid out in [orientation]
     * (RecyclerView.HORIZONTAL 0, VERTICAL 1; the app's other values draw vertical dividers).
     */
    @JvmStatic
    fun create(context: Context, dividerRes: Int, orientation: Int): DividerItemDecoration =
        DividerItemDecoration(context, if (orientation == 0) DividerItemDecoration.HORIZONTAL else DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(context, dividerRes)?.let(::setDrawable)
        }
}
