package app.usecase

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's use case base whose results come as [BaseResult]s: invoking it runs [run] for the
 * given params in a flow on [dispatcher].
 */
abstract class BaseUseCase<R, P>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    abstract suspend fun run(collector: FlowCollector<BaseResult<R>>, params: P)

    operator fun invoke(params: P): Flow<BaseResult<R>> = flow { run(this, params) }.flowOn(dispatcher)

    fun Q(params: P): Flow<BaseResult<R>> = invoke(params)

    /** Runs the use case to its end, for callers that want none of its results. */
    suspend fun execute(params: P) = invoke(params).collect()
}
