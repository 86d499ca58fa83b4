package util

import androidx.recyclerview.widget.RecyclerView

/** Adds [decoration] to the list once: a view made again keeps a single copy of it. */
fun RecyclerView.applyItemDecoration(decoration: RecyclerView.ItemDecoration) {
    removeItemDecoration(decoration)
    addItemDecoration(decoration)
}
