package app.base

import recycler.BaseAdapter
import recycler.ListItem

/** Puts [item] in the list in place of the row at [index] (an index outside the list changes nothing). */
fun BaseAdapter.updateItem(item: ListItem, index: Int) {
    if (index !in currentList.indices) return
    submitList(currentList.toMutableList().also { it[index] = item })
}
