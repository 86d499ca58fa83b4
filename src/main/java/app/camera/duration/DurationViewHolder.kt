/*
 * Makes a whole duration row clickable and, on click, smooth-scrolls the adapter's attached
 * RecyclerView to this row's current position.
 */
package app.camera.duration

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import io.ixteto.th.databinding.ItemCameraDurationBinding

class DurationViewHolder(
    val adapter: DurationAdapter,
    val binding: ItemCameraDurationBinding,
): ViewHolder(binding.root), View.OnClickListener {

    init {
        binding.root.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Before the adapter is attached, a click does nothing.
        val rv = adapter.recyclerView ?: return
        rv.smoothScrollToPosition(bindingAdapterPosition)
    }
}
