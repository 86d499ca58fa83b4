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

}
