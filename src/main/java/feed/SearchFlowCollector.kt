/*
 * Collects the repository's searchFlow in a coroutine, cancelling the running fetchSearchAction
 * work whenever a newer value arrives.
 */
package feed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.collectLatest

class SearchFlowCollector(private val repository: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()


    suspend fun collect() {
        repository.searchFlow.collectLatest(fetchSearchAction(repository))
    }

}
