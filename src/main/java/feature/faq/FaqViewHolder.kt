/*
 * Abstract FAQ base holder that adds nothing to BaseViewHolder.
 */
package feature.faq

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

abstract class FaqViewHolder(
    binding: ViewDataBinding,
) : BaseViewHolder(binding) {

}
