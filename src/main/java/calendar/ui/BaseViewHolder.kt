package calendar.ui

import androidx.databinding.ViewDataBinding
import calendar.model.CountState

/**
 * Base view holder for calendar items.
 *
 * Subclasses implement item-specific binding.
 */
abstract class BaseViewHolder(binding: ViewDataBinding) : recycler.BaseViewHolder(binding) {

    /** A calendar cell's taps, set up once with the holder's listeners. */
    open fun setupClicks() {}

    override fun setupListeners() = setupClicks()
}
