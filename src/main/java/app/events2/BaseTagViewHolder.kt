package app.events2

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

/**
 * Shared base so TagAdapter can return either tag holder as one type.
 */
abstract class BaseTagViewHolder(
        binding: ViewDataBinding)
    : BaseViewHolder(binding)
{

    /** The row's listeners, set once when the adapter makes the row. */
    open fun attachListeners() {}

    override fun setupListeners() = attachListeners()
}
