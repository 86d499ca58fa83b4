package app.events2

import androidx.databinding.ViewDataBinding
import re.BaseViewHolder

/**
 * Shared base so SearchAdapter can return either search holder as one type.
 */
abstract class BaseSearchViewHolder(
        binding: ViewDataBinding)
    : BaseViewHolder(binding)
{

}
