/*
 * Common base for the event list's holders, each binding ContactsScreen items.
 */
package app.event.list

import androidx.databinding.ViewDataBinding
import adapter.BaseViewHolder

abstract class BaseEventViewHolder(binding: ViewDataBinding) : BaseViewHolder<ContactsScreen>(binding)
