/*
 * Fetches today's WTE point from the point repository and emits the whole result to the collector
 * only when it is a success. Any other result emits nothing, and the input value is ignored.
 */
package app.points

import usecase.FlowUseCase
import kotlinx.coroutines.flow.FlowCollector
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.point.PointApi
import io.ixteto.data.repo.point.PointRepositoryImpl

class TodayWtePointCollector(private val pointRepo: PointApi) : FlowUseCase<Any?, Any?>() {
    suspend fun collectTodayPoint(collector: FlowCollector<Any?>) {
        // This cast requires the injected PointApi to be a PointRepositoryImpl.
        val result = (pointRepo as PointRepositoryImpl).getTodayWTEPoint()
        if (result is BaseResult.Success) collector.emit(result)
    }

    override suspend fun execute(collector: FlowCollector<Any?>, value: Any?) =
        collectTodayPoint(collector)
}
