package historymapping

import io.ixteto.core.data.model.SearchHistoryItem

/** Turns search history entries into the history list's rows. */
object HistoryItemMapper {
    /** One row an entry, each entry once (the first of equal entries is kept). */
    fun map(items: List<SearchHistoryItem>): List<SearchHistoryItem> = items.distinct()
}
