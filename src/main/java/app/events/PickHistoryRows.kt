package app.events

import recycler.ListItem
import io.ValbeTorAdapter

/** The highlighted history row (-1: none), under the name the history page uses. */
var ValbeTorAdapter.highlightedPosition: Int
    get() = selectedPosition
    set(value) {
        selectedPosition = value
    }

/** Hands the loaded rows to the list; [onCommitted] runs once they are shown. */
@Suppress("UNUSED_PARAMETER")
fun ValbeTorAdapter.submitItems(items: List<ListItem>, payload: Any?, onCommitted: Runnable) =
    submitList(items, onCommitted)
