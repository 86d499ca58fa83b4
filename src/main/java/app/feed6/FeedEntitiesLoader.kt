package app.feed6

import app.feed3.loadEntities
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the entities of a successful page result to the view model's common loading steps (empty
 * view, first page or appended page, next page number). ResultEmitter runs it on the IO
 * dispatcher.
 */
class FeedEntitiesLoader(
    private val result: BaseResult<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws unless the result is a Success whose data is a list.
        @Suppress("UNCHECKED_CAST")
        loadEntities(viewModel, (result as BaseResult.Success).data as List<FeedEntity>)
    }
}
