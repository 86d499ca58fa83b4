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
