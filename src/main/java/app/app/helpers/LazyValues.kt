package app.helpers

import androidx.recyclerview.widget.RecyclerView
import extensions.applyDecoration

/**
 * R8's merged facade of the app's small list and view helpers; each member is one of them.
 */
object LazyValues {

    /** Gives [recyclerView] [decoration] as its only decoration, so a view set up again gets it once. */
    @JvmStatic
    fun setItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) =
        recyclerView.applyDecoration(decoration)
}
