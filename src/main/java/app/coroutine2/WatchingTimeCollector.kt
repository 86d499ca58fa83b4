/*
 * Emits a single weekly watching-time result from the mission data source and then completes; it
 * takes no input. Precondition: the injected source must be a WeeklyWatchingTimeRepository.
 */
package app.coroutine2

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.benefits.mission.WatchingTimeDataSource
import io.ixteto.data.repo.benefits.mission.WeeklyWatchingTimeRepository
import kotlinx.coroutines.flow.FlowCollector

class WatchingTimeCollector(private val missionRepo: WatchingTimeDataSource) : FlowUseCase<Unit, BaseResult<Long>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<Long>>, value: Unit) {
        emitWeeklyWatchingTime(collector)
    }

    private suspend fun emitWeeklyWatchingTime(collector: FlowCollector<BaseResult<Long>>) {
        // The cast throws ClassCastException for any other WatchingTimeDataSource implementation.
        val weeklyWatchingTime: BaseResult<Long> = (missionRepo as WeeklyWatchingTimeRepository).getWeeklyWatchingTime()
        collector.emit(weeklyWatchingTime)
    }
}
