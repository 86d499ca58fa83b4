/*
 * Holds one reason row and sends its current ReportData to the adapter's onItemClick when the row
 * is clicked.
 */
package report.reason

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ViewHelpers
import app.binding.LevelTextBinding
import report2.ReportData

class ReasonViewHolder(adapter: ReasonAdapter, val binding: LevelTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var reason: ReportData? = null

    init {
        // Forwards clicks on the item to the adapter's callback
        ViewHelpers.setOnSingleClickListener(binding.root, 0L, {
            // Nothing is sent before the row is first bound.
            reason?.let { adapter.onItemClick(it) }
        }, 3)
    }
}
