package utils

import androidx.recyclerview.widget.RecyclerView
import app.helpers.LazyValues

/** Adds [decoration] to the list (the sections of the music picker's category grid). */
fun RecyclerView.setItemDecoration(decoration: RecyclerView.ItemDecoration) =
    LazyValues.setItemDecoration(this, decoration)
