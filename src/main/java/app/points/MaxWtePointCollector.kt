/*
 * Fetches the maximum WTE point per level from the point repository and emits the whole result to
 * the collector only when it is a success. Any other result emits nothing, and the input value is
 * ignored.
 */
package app.points

import usecase.FlowUseCase
import kotlinx.coroutines.flow.FlowCollector
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.point.PointApi
import io.ixteto.data.repo.point.PointRepositoryImpl

class MaxWtePointCollector(private val pointRepo: PointApi) : FlowUseCase<Any?, Any?>() {
	suspend fun collectMaxPoint(collector: FlowCollector<Any?>) {
		val result = (pointRepo as PointRepositoryImpl).getMaxWTEPointPerLevel()
		if (result is BaseResult.Success) collector.emit(result)
	}

	override suspend fun execute(collector: FlowCollector<Any?>, value: Any?) =
		collectMaxPoint(collector)
}
