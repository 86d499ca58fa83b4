package app.ui.contracts

import androidx.databinding.q_2
import recycler.BindingViewHolder

/**
 * Common base, so ChatAdapter can hold every holder type for ScreenEvent.
 */
abstract class BaseViewHolder(binding: q_2) :
        BindingViewHolder<ScreenEvent>(binding)
