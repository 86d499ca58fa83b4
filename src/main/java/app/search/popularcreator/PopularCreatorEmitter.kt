/*
 * Emits a loaded ranking as rows into the view model's creators state, replacing the placeholder
 * rows.
 */
package app.search.popularcreator

import app.contracts.RankedCreatorItem
import io.ixteto.core.data.model.RankCreator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows a loaded ranking: one row a creator, the last one marked. */
class PopularCreatorEmitter(
    private val viewModel: PopularCreatorViewModel,
    private val creators: List<RankCreator>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Rows are keyed by creator id; of three creators only index 2 is marked last.
        viewModel.creators.emit(creators.mapIndexed { index, creator ->
            RankedCreatorItem(creator.id.toString(), creator, index == creators.lastIndex)
        })
    }
}
