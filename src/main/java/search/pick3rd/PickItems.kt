package search.pick3rd

import app.search.pick2.Item
import app.search.pick2.SearchPickAdapter
import app.search.pick2.Shimmer
import io.ixteto.core.data.model.TodayCeleb

/** The winners grid before the first load: shimmer cells for its first rows (three a row). */
fun SearchPickAdapter.Companion.defaultItems(): List<Any> = List(9) { Shimmer("shimmer_$it") }

/** The winners as the grid's cells: each winner's profile and voting day. */
fun SearchPickAdapter.Companion.toPickItems(creators: List<Any>): List<Any> =
    creators.filterIsInstance<TodayCeleb>().map { Item(it.id.toString(), it.profile, it.voteDay) }
