package app.event.list

import androidx.databinding.ViewDataBinding
import recycler.BaseViewHolder

/**
 * Common parent, so the adapter returns one holder type for every row.
 */
abstract class BaseEventViewHolder(binding: ViewDataBinding) : BaseViewHolder<ContactsScreen>(binding)
