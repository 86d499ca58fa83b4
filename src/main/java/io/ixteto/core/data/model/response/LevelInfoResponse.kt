/*
 * Holds the level and creator-eligibility payload parsed by Moshi and turns it into a
 * LevelInfoEntity, replacing each null field with a fixed default.
 */
package io.ixteto.core.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.ixteto.core.data.model.level.LevelInfoEntity

@JsonClass(generateAdapter = true)
data class LevelInfoResponse(
    @Json(name = "lastWeekUniqueViewTime")val lastWeekViewTime: Long?,
    @Json(name = "currentWeekUniqueViewTime") val currentWeekViewTime: Long?,
    @Json(name = "totalCreateToEarnPoint")val totalCTEPoints: Double?,
    @Json(name = "profileType")val level: String?,
    @Json(name = "isAvailableApplyCreator")val isAvailableApplyCreator: Boolean?,
    @Json(name = "applyCreatorUnableType")val applyCreatorUnableType: String?,
    @Json(name = "restrictionStartDay")val restrictionStartDay: String?,
    @Json(name = "restrictionEndDay")val restrictionEndDay: String?,
) {
    /**
     * Missing view times become -1, missing points -1.0, missing strings empty and a missing
     * eligibility flag false, so a null currentWeekUniqueViewTime gives the entity a
     * currentWeekViewTime of -1.
     */
    fun toEntity() = LevelInfoEntity(
        lastWeekViewTime ?: -1,
        currentWeekViewTime ?: -1,
        totalCTEPoints ?: -1.0,
        level ?: "",
        isAvailableApplyCreator ?: false,
        applyCreatorUnableType ?: "",
        restrictionStartDay ?: "",
        restrictionEndDay ?: "",
    )
}
