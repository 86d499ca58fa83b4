package app.ui.contracts

import androidx.databinding.q_2

/**
 * Fallback for bindings that match no other holder; it binds nothing.
 */
class DefaultViewHolder(binding: q_2) : BaseViewHolder(binding) {
    override fun bind(item: ScreenEvent) {
    }
}
