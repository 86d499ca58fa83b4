package sound.library

import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseTitleBinding

/** The month page's day adapter, bound to its grid. */
fun BaseTitleBinding.setAdapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
    invalidateAll()
}
