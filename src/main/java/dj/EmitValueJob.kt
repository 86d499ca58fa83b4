/*
 * Fetches a flow for the given key from the view model's value repository. It adds a start action,
 * an error handler and a completion handler, then collects the flow into a ValueCollector that
 * holds the view model and the scope.
 */
package dj

import feed.ErrorRouter
import feed.ScopedErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class EmitValueJob(
    private val view: FeedTaggedProfilesViewModel,
    private val key: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val raw = view.valueRepository.fetch(key)
        var flow = raw.onStart(FeedRepository(2, null))
        var mapFn = ScopedErrorAction(null, view, scope, 2)
        // Because catch comes after onStart, it also receives any failure thrown by the start
        // action.
        flow = flow.catch(mapFn)
        var catcher = ErrorRouter(24, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit
        flow = flow.onCompletion(catcher)
        var collector = ValueCollector(view, scope, scope)
        flow.collect(collector)
    }
}
