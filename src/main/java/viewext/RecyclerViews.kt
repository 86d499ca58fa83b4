package viewext

import androidx.recyclerview.widget.RecyclerView

/** Shows [adapter]'s items in the list. */
fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
}
