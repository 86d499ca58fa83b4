package search.pick3rd

import androidx.recyclerview.widget.ConcatAdapter
import app.search.pick2.EmptyStateAdapter

// The concatenated adapters share their view types.
internal val ADAPTER_FACTORY = {
    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
}

internal val ITEM_FACTORY = { EmptyStateAdapter() }

internal val HISTORY_FACTORY = {
    app.search.picks.SearchPickAdapter()
}

/**
 * Always returns three; grid code elsewhere hardcodes three items per row.
 */
internal val COUNT_FACTORY = { 3 }

/** The third pick tab's nullary factories, as the tab names them. */
object PickAdapterFactory {
    val ADAPTER_FACTORY get() = search.pick3rd.ADAPTER_FACTORY
    val ITEM_FACTORY get() = search.pick3rd.ITEM_FACTORY
    val HISTORY_FACTORY get() = search.pick3rd.HISTORY_FACTORY
    val COUNT_FACTORY get() = search.pick3rd.COUNT_FACTORY
}
