/*
 * Shows the empty-events title text when bound to an EmptyEvent; any other item leaves the view as
 * it was.
 */
package app.event.list

import app.binding.TextBinding
import io.ixteto.th.R

class EmptyEventViewHolder(override val binding: TextBinding) : BaseEventViewHolder(binding) {
    override fun bindItem(item: ContactsScreen) {
        when (item) {
            is EmptyEvent -> binding.apply {
                text = binding.root.context.getString(R.string.event_empty_title)
            }
            else -> {}
        }
    }
}
