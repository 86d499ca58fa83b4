package app.points2

import androidx.databinding.ViewDataBinding

import pointitem.DataContent

/**
 * viewType records which binding branch built this holder: 1, 2 or 0 for any other binding.
 */
class PointHistoryViewHolder(binding: ViewDataBinding, val viewType: Int) : PointHolderBase(binding) {

    override fun bind(item: DataContent) {
        // These layouts show no item data.
    }
}
