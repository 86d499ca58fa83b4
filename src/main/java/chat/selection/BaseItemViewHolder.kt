/*
 * Common base for the selection list's view holders, adding nothing to BaseViewHolder.
 */
package chat.selection

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

abstract class BaseItemViewHolder(binding: ViewDataBinding): BaseViewHolder(binding) {
}
