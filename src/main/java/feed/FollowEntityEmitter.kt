package feed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import io.ixteto.core.data.model.FollowEntity

/**
 * Suspends until the shared flow accepts the entity, so callers wait on slow collectors.
 */
class FollowEntityEmitter(private val viewModel: AppViewModel, private val entity: FollowEntity) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use, with the continuation R8 left in the constructor. */
    constructor(viewModel: AppViewModel, entity: FollowEntity, continuation: Continuation<*>?) : this(viewModel, entity)

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        viewModel.followEntities.emit(entity)
    }
}
