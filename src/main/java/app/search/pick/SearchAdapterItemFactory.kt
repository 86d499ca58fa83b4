package app.search.pick

import androidx.recyclerview.widget.ConcatAdapter
import app.search.picks.SearchPickAdapter
import search.pick.PickGuideAdapter
import search.pick.PreparingAdapter

/**
 * The first pick tab's sections that need nothing of the screen: the list's concat settings, the
 * "preparing" and history rows, the guide notices, and the candidate grid's column count.
 */
object SearchAdapterItemFactory {
    /** Sections share view types (their layouts), so rows of the same layout reuse holders. */
    val createLoadingAdapter: () -> ConcatAdapter.Config = { ConcatAdapter.Config.DEFAULT }
    val createPagingAdapter: () -> PreparingAdapter = { PreparingAdapter() }
    val createHeaderAdapter: () -> SearchPickAdapter = { SearchPickAdapter() }
    val createFooterAdapter: () -> PickGuideAdapter = { PickGuideAdapter() }
    /** The candidate grid's columns. */
    val createEmptyAdapter: () -> Int = { 2 }
}
