package app.attendance.intent

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

/**
 * The Base View Holder class
 */
abstract class BaseBlockViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {
}
