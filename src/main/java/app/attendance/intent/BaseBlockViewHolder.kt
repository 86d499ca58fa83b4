package app.attendance.intent

import androidx.databinding.ViewDataBinding
import re.BaseViewHolder

/**
 * The Base View Holder class
 */
abstract class BaseBlockViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {
}
