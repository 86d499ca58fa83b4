package app.attendance.intent

import androidx.databinding.ViewDataBinding
import app.binding.TextButtonBinding
import io.ixteto.th.R
import recycler.ListItem

/**
 * The Empty Block View Holder class
 */
class EmptyBlockViewHolder(binding: ViewDataBinding) : BaseBlockViewHolder(binding) {
    override fun bind(item: ListItem) {
        // A cast that throws ClassCastException if the item is not an AttendanceIntent; the row's
        // button reads the empty list's word (its binding binds the text variable over the layout's).
        item as AttendanceIntent
        (binding as TextButtonBinding).text = context.getString(R.string.block_empty)
    }
}
