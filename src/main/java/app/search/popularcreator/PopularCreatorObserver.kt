/*
 * Collects the view model's creators state and hands each list of rows to PopularCreatorsUpdater.
 */
package app.search.popularcreator

import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Hands each list of the tab's rows to its list adapter ([PopularCreatorsUpdater]). */
class PopularCreatorObserver(
    private val fragment: SearchPopularCreatorFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update once a newer list arrives, so only the latest
        // rows finish.
        fragment.viewModel.creators.collectLatest(PopularCreatorsUpdater(fragment, null) as suspend (Any?) -> Unit)
    }
}
