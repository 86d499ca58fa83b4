package io.ixteto.core.data.model.level

/**
 * A creator's level page. The view times and points are -1 where the server sent none, so the page
 * can leave them out.
 */
data class LevelInfoEntity(
    val lastWeekViewTime: Long,
    val currentWeekViewTime: Long,
    val totalCTEPoints: Double,
    val level: String,
    val isAvailableApplyCreator: Boolean,
    val applyCreatorUnableType: String,
    val restrictionStartDay: String,
    val restrictionEndDay: String
)
