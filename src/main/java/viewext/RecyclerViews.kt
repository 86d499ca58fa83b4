package viewext

import androidx.recyclerview.widget.RecyclerView

/** Shows [adapter]'s items in the list. */
fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
}

/** Lets the list take its rows from [pool], which it may share with other lists. */
fun RecyclerView.setupAdapter(pool: RecyclerView.RecycledViewPool) {
    setRecycledViewPool(pool)
}
