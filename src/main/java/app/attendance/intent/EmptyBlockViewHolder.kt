package app.attendance.intent

import androidx.databinding.ViewDataBinding
import recycler.ListItem

/**
 * The Empty Block View Holder class
 */
class EmptyBlockViewHolder(binding: ViewDataBinding) : BaseBlockViewHolder(binding) {
    override fun bind(item: ListItem) {
        // A cast that throws ClassCastException if the item is not an AttendanceIntent; nothing is
        // bound.
        item as AttendanceIntent
    }
}
