/*
 * Fallback holder whose bindItem does nothing, so the row stays as inflated.
 */
package app.event.list

import androidx.databinding.ViewDataBinding

class UnknownEventViewHolder(binding: ViewDataBinding) : BaseEventViewHolder(binding) {
    override fun bindItem(item: ContactsScreen) {
    }
}
