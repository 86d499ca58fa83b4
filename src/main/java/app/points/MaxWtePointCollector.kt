package app.points

import androidx.viewpager2.widget.h_2
import kotlinx.coroutines.flow.FlowCollector
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.point.PointApi
import io.ixteto.data.repo.point.PointRepositoryImpl

/**
 * Only successful results are emitted, so a failure ends collection with no value.
 */
class MaxWtePointCollector(private val pointRepo: PointApi) : h_2<Any?, Any?>() {
	suspend fun collectMaxPoint(collector: FlowCollector<Any?>) {
		val result = (pointRepo as PointRepositoryImpl).getMaxWTEPointPerLevel()
		if (result is BaseResult.Success) collector.emit(result)
	}

	/**
	 * The incoming value is ignored, and each call fetches the maximum point again.
	 */
	override suspend fun k(collector: FlowCollector<Any?>, value: Any?) =
		collectMaxPoint(collector)
}
