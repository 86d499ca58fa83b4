/*
 * Shows ReportData titles, one LevelTextBinding row each, and passes a clicked item to onItemClick
 * through its view holder.
 */
package report.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LevelTextBinding
import report2.ReportData

class ReasonAdapter(val onItemClick: (ReportData) -> Unit) :
    RecyclerView.Adapter<ReasonViewHolder>() {
    /**
     * Callers fill this list directly, and the adapter raises no change notifications itself.
     */
    val items = ArrayList<ReportData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = LevelTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReasonViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.apply {
            items[position].let { d ->
                this.reason = d
                binding.text = d.title
            }
        }
    }
}
