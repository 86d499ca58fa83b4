package usecase

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case that emits BaseResult values of R for params P; called with the params (or Q/p) it
 * gives them as a flow, run on the IO dispatcher.
 */
abstract class SuspendFlowAction<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    abstract suspend fun execute(collector: FlowCollector<BaseResult<R>>, params: P)

    operator fun invoke(params: P): Flow<BaseResult<R>> = flow { execute(this, params) }.flowOn(dispatcher)

    fun Q(params: P): Flow<BaseResult<R>> = invoke(params)

    fun p(params: P): Flow<BaseResult<R>> = invoke(params)
}
