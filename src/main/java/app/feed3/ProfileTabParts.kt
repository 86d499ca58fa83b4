package app.feed3

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ProfileLoadingAdapter
import app.ui.state.ProfileAdapter
import decoration.SpacingItemDecoration
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ui.videogrid.adapter.FeedEntityItem
import ui.videogrid.adapter.FeedGridAdapter

// The personal profile tabs' base (BaseProfileFragment) under the names its tabs and its own
// lazies use.

/** The notice row above the cells (the Java list collector submits to it as a LoadMoreAdapter). */
typealias ShieldAdapter = app.diff.LoadMoreAdapter

/** The header rows (the Java list collector submits to it as a ProfileAdapter). */
fun BaseProfileFragment.createHeaderAdapter(): ProfileAdapter = ProfileAdapter(this)

/** The empty tab's placeholder rows (title and camera button: ProfileAdapter's rows). */
fun BaseProfileFragment.createEmptyFeedsAdapter(): ProfileAdapter = ProfileAdapter(this)

/** A tab shown in the profile's pager loads its first page if it has none yet. */
fun BaseProfileFragment.selectPage(page: Int) {
    if (viewModel.entitiesState.value == null) viewModel.refreshFeed()
}

/** A back press on a tab ends its loading state. */
fun FeedViewModel.close() = hideLoading()

/** The tab's Koin scope, read as the screen's running state. */
val org.koin.core.scope.Scope.isActive: Boolean get() = !closed

fun org.koin.core.scope.Scope.cancel() = close()

/** The grid's feed cells. */
fun BaseProfileFragment.createItemAdapter(): FeedGridAdapter = FeedGridAdapter(this)

/** What the grid's list shows: the feed cells, then the empty tab's rows and the load-more row, each across the grid. */
fun BaseProfileFragment.createGridAdapter(): RecyclerView.Adapter<*> =
    ConcatAdapter(sectionAdapter, headerAdapterLazy.value, shieldAdapterLazy.value)

/** The load-more row under the cells. */
fun BaseProfileFragment.createFooterAdapter(): ProfileLoadingAdapter = ProfileLoadingAdapter()

/** The grid's spacing: three columns, every gap 1dp. */
fun BaseProfileFragment.createDivider(): RecyclerView.ItemDecoration {
    val gap = requireContext().resources.getDimensionPixelSize(R.dimen.dp1)
    return SpacingItemDecoration(3, gap, gap, gap)
}

/** A cell opened from the grid: the tab's own open (its video list at that feed). */
fun BaseProfileFragment.openEntityDetails(entity: FeedEntity) = onItemClick(entity.id)

/** Loads the next page once the grid is scrolled to its end. */
class FeedScrollListener(private val fragment: BaseProfileFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) fragment.viewModel.loadFeeds()
    }
}

/** The feeds that the tab shows, with a change id that tells one list from the next. */
class EntityPage(val entities: List<FeedEntity>, val changeId: Int)

/** The loaded feeds (null until the first page). */
val FeedViewModel.entitiesState get() = feedItems

/** The feeds the tab shows, each time the list changes. */
val FeedViewModel.entityFlow: Flow<EntityPage>
    get() = feedItems.filterNotNull().map { list ->
        val shown = list.filter { shouldShowEntity(it) }
        EntityPage(shown, shown.hashCode())
    }

/** The shown feed at a grid position. */
fun FeedViewModel.entityAt(position: Int): FeedEntity? =
    feedItems.value.orEmpty().filter { shouldShowEntity(it) }.getOrNull(position)

/** The view model's one-time events for the screen. */
val FeedViewModel.events get() = uiEvents

/** Shows [entities] as the grid's cells. */
fun FeedGridAdapter.updateList(entities: List<FeedEntity>, changeId: Int) =
    submitList(entities.map { FeedEntityItem(it, it.id.toString()) })
