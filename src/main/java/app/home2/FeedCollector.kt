/*
 * Loads one feed's pages for a label and feeds them into a ListResultCollector, as a suspending
 * lambda a coroutine launcher can run.
 */
package app.home2

import app.home2.FeedLoadError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class FeedCollector(
    private val feedLoader: FeedLoader,
    private val label: Int,
    private val items: List<Any>,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** R8's form, with the lambda's continuation: a missing list counts as empty. */
    constructor(feedLoader: FeedLoader, label: Int, items: List<Any>?, refresh: Boolean, completion: Any?) :
        this(feedLoader, label, items ?: emptyList(), refresh)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(t: CoroutineScope) {
        // The loader's provider maps the label to a flow of pages; the cast is unchecked, so a
        // provider returning something else fails here.
        val pages = feedLoader.viewModelFlowProvider.invoke(label) as Flow<Any?>
        // onCompletion sits upstream of catch, so it sees an upstream failure as its argument
        // before FeedLoadError handles that failure and ends the flow normally.
        pages
            .onStart { FeedLoadStart(feedLoader).run(this) }
            .onCompletion { FeedLoadCompletion(feedLoader).run(this, it) }
            .catch { FeedLoadError(feedLoader).run(this, it) }
            .collect(ListResultCollector(feedLoader, t, items, refresh))
    }
}
