package feed

import io.ixteto.core.data.model.FollowEntity

/**
 * Suspends until the shared flow accepts the entity, so callers wait on slow collectors.
 */
class FollowEntityEmitter(private val viewModel: AppViewModel, private val entity: FollowEntity) {
    suspend fun emit() {
        viewModel.followEntities.emit(entity)
    }
}
