/*
 * Holder for any binding ChatAdapter does not recognise; it binds nothing.
 */
package app.ui.contracts

import androidx.databinding.ViewDataBinding

class DefaultViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {
    override fun bind(item: ScreenEvent) {
    }
}
