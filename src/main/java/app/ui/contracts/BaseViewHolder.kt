package app.ui.contracts

import androidx.databinding.ViewDataBinding
import recycler.BindingViewHolder

/**
 * Common base, so ChatAdapter can hold every holder type for ScreenEvent.
 */
abstract class BaseViewHolder(binding: ViewDataBinding) :
        BindingViewHolder<ScreenEvent>(binding)
