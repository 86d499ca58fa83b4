/*
 * Stores the given keywords on the view model before emitting them as KeywordItems to the
 * recommended keywords flow, so the stored list is already current when collectors see the items.
 */
package app.search.browser

import search.browser.adapters.KeywordItem
import io.ixteto.core.data.model.Keyword
import kotlinx.coroutines.CoroutineScope

class KeywordListMapper(
    private val viewModel: SearchViewModel,
    private val keywords: List<Keyword>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val keywords = this.keywords
        vm.recommendedKeywords = keywords
        // Each item's id is its position as a string; for example, the third keyword gets "2".
        vm.recommendedKeywordsFlow.emit(keywords.mapIndexed { index, keyword ->
            KeywordItem(index.toString(), keyword)
        })
    }
}
