package recycler

import androidx.recyclerview.widget.RecyclerView

/** Sets [adapter] on [recyclerView] (the upload screen's hashtag list). */
fun attachAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    recyclerView.adapter = adapter
}
