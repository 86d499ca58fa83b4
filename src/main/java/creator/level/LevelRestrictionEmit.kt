package creator.level

import io.ixteto.core.data.model.level.LevelInfoEntity

/**
 * Emits the level info to the view model's flow
 */
internal suspend fun LevelRestrictionEmit(viewModel: LevelViewModel, entity: LevelInfoEntity) {
    // This may suspend until the flow has room for the entity.
    viewModel.levelInfoUpdates.emit(entity)
}
