package app.feed4

import recycler.BaseAdapter
import recycler.ListItem

/** The picker's first page of a kind: the list becomes [items]; [onCommitted] runs once it shows. */
fun BaseAdapter.setItems(items: List<ListItem>, onCommitted: () -> Unit) = submitList(items) { onCommitted() }

/** A further page: [items] are added after the ones shown. */
fun BaseAdapter.appendItems(items: List<ListItem>, onCommitted: () -> Unit) = submitList(currentList + items) { onCommitted() }

/** The search field of the sticker sheet's binding, under the name the sheet gives it. */
val app.binding.SearchTabBaseBinding.edtSearch get() = searchInput
