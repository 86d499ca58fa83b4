package calendar.ui

import androidx.databinding.ViewDataBinding
import calendar.model.CountState

/**
 * View holder that binds nothing.
 *
 * Used for bindings other than the calendar item binding.
 */
class EmptyViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {

    /**
     * Leaves the view as inflated, so a binding with no matching holder still displays without
     * error.
     */
    override fun bind(item: recycler.ListItem) {
        // no-op
    }
}
