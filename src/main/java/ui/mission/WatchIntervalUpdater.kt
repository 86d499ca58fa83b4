/*
 * Turns a successful watch-time result into progress on the view model's attendanceState, with a
 * target interval set by the cached profile's level.
 */
package ui.mission

import io.ixteto.core.data.model.BaseResult
import progress.MissionProgressData as WatchingProgress

class WatchIntervalUpdater(
    private val result: BaseResult<*>,
    private val viewModel: WeeklyStatsViewModel
) {
    fun update() {
        // Any result other than a Success with Number data throws ClassCastException.
        val totalWatchTime = ((result as BaseResult.Success<*>).data as Number).toLong()
        // With no cached profile or level, LEVEL_1 applies, giving 40 × 60,000 = 2,400,000 ms.
        val level = viewModel.authLocalRepo.cachingMyProfile?.watchToEarnType ?: "LEVEL_1"
        // Levels other than LEVEL_1 and TO_BE_CELEB get the longer interval
        val interval = when (level) {
            "LEVEL_1", "TO_BE_CELEB" -> 40 * 60_000L
            else -> 90 * 60_000L
        }
        viewModel.attendanceState.value = WatchingProgress(
            elapsedMillis = totalWatchTime,
            totalMillis = interval
        )
    }
}
