package app.events2

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

/**
 * Shared base so SearchAdapter can return either search holder as one type.
 */
abstract class BaseSearchViewHolder(
        binding: ViewDataBinding)
    : BaseViewHolder(binding)
{

    /** The row's listeners, set once when the adapter makes the row. */
    open fun attachListeners() {}

    override fun setupListeners() = attachListeners()
}
