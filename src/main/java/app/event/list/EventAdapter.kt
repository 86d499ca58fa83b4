/*
 * Chooses a row layout from each item's type, then builds a holder from the type of the inflated
 * binding. Only event rows receive the click listener; any unrecognised item or binding falls back
 * to type 0 or a holder that binds nothing.
 */
package app.event.list

import androidx.databinding.ViewDataBinding
import app.benefits.BenefitsFragmentHolder
import app.binding.ProfileItemBinding3 as ImageTextBinding
import app.binding.TextBinding
import io.ixteto.th.R
import adapter.BaseAdapter
import adapter.BaseViewHolder

class EventAdapter() : BaseAdapter<ContactsScreen>() {
    var itemListener: BenefitsFragmentHolder? = null
    override fun getItemViewType(position: Int): Int {
        // A null item at the position gives 0, the same type as an item that is neither EventData
        // nor EmptyEvent.
        val item = getItem(position) ?: return 0
        return when (item) {
            is EventData -> R.layout.item_event
            is EmptyEvent -> R.layout.item_event_empty
            else -> 0
        }
    }
    // 뷰홀더 반환
    override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder<ContactsScreen> {
        // itemListener is read when the holder is made and kept there, so setting it later does
        // not reach holders that already exist.
        return when(binding) {
            is ImageTextBinding -> EventViewHolder(binding, itemListener)
            is TextBinding -> EmptyEventViewHolder(binding)
            else -> UnknownEventViewHolder(binding)
        }
    }
}
