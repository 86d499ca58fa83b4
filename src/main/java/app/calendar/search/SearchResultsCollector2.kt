package app.calendar.search

import app.music.category.EffectRow
import app.music.category.EmptyItem
import app.music.category.ShimmerPlaceholderItem
import io.ixteto.th.R
import mapping.ArFragmentConstants

/**
 * Turns the search results into the rows shown in the list.
 */
public class SearchResultsCollector2(private val justPlayed: SoundSearchViewModel) {
    /** The view model's results as they are kept (a collection of sounds, null before any search). */
    public suspend fun collect(sounds: Collection<*>?): Unit = collect(sounds?.toList())

    /**
     * A null list means results are still loading, which differs from an empty list meaning the
     * search found nothing.
     */
    public suspend fun collect(list: List<*>?) {
        when {
            // No results yet: show placeholder rows.
            list == null -> justPlayed.searchKeywords.emit(
                ArrayList<EffectRow>(10).apply {
                    // Each placeholder gets its index as its key, "0" through "9", so the ten rows
                    // stay distinct.
                    repeat(10) { add(ShimmerPlaceholderItem(it.toString())) }
                }
            )

            // The search returned nothing: show the empty state.
            list.isEmpty() -> justPlayed.searchKeywords.emit(
                listOf(
                    EmptyItem(
                        titleId = R.string.search_result_empty_title,
                        heightId = R.dimen.dp125,
                        topSpaceId = R.dimen.dp0
                    )
                ),
            )

            else -> justPlayed.searchKeywords.emit(
                ArFragmentConstants.toRows(list)
            )
        }
    }
}
