/*
 * Shows a list of durations, given in milliseconds, as whole-second labels in a RecyclerView. It
 * also remembers the RecyclerView it is attached to, so that a tapped row can ask that list to
 * scroll to itself.
 */
package app.camera.duration

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter
import io.ixteto.th.R
import io.ixteto.th.databinding.ItemCameraDurationBinding
import io.ixteto.ui.ve.camera.main.VECameraActivity

class DurationAdapter(
    context: VECameraActivity,
    private val durations: List<Long>
): Adapter<ViewHolder>() {

    private val context: Context = context
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        return durations.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so that DurationViewHolder can scroll the list on click; the field stays null until
        // the adapter is attached.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as DurationViewHolder

        // Integer division drops the fraction before formatting, so 15500 ms shows 15 and 999 ms
        // shows 0. The cast above holds because onCreateViewHolder only creates
        // DurationViewHolder.
        holder.binding.textView.text = context.getString(R.string.n_s, (durations[position] / 1000).toInt())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return DurationViewHolder(
            adapter = this,
            binding = ItemCameraDurationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
