/*
 * Common base for the MCC chooser's view holders, each wrapping a data binding.
 */
package chooser.adapter

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

abstract class BaseMccHolder(binding: ViewDataBinding) : BaseViewHolder(binding)
