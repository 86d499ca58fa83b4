/*
 * Takes each history keyword list and hands it, with the view model, to a new
 * MappingHistoryKeywordsJob started through CoroutineLauncher.
 */
package app.search.browser

import io.ixteto.core.data.model.SearchHistoryItem as Keyword
import q9.CoroutineLauncher

class MappingHistoryKeywordsRef(private val receiver: SearchViewModel) : suspend (List<Keyword>) -> Unit {
    override suspend fun invoke(p1: List<Keyword>) {
        CoroutineLauncher.launch(receiver, MappingHistoryKeywordsJob(receiver, p1, null))
    }
}
