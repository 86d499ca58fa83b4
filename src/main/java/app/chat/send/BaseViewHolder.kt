package app.chat.send

import androidx.databinding.ViewDataBinding
import ui.links.BindingViewHolder

/**
 * Common supertype created in ChatDetailAdapter.onCreateViewHolder and cast to in onViewRecycled.
 */
abstract class BaseViewHolder(
    binding: ViewDataBinding,
) : BindingViewHolder(binding)
