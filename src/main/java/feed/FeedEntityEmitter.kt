package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import io.ixteto.core.data.model.feed.FeedEntity

/**
 * Suspends until the feed entity is accepted by the shared flow.
 */
class FeedEntityEmitter(private val viewModel: AppViewModel, private val entity: FeedEntity) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, entity: FeedEntity, continuation: Continuation<*>?) : this(viewModel, entity)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.feedEntities.emit(entity)
    }
}
