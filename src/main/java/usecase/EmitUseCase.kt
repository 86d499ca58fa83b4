package usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's use case base whose subclasses emit their results from [z] (R8 merged it into lz.f0_2,
 * under which name the files extend it): invoking it runs [z] for the given params in a flow on
 * [dispatcher].
 */
abstract class EmitUseCase<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    abstract suspend fun z(collector: FlowCollector<R>, params: P)

    operator fun invoke(params: P): Flow<R> = flow { z(this, params) }.flowOn(dispatcher)

    fun execute(params: P): Flow<R> = invoke(params)

    fun executeFlow(params: P): Flow<R> = invoke(params)

    /** [invoke] under the name R8 gave it (as on the other use case bases). */
    fun Q(params: P): Flow<R> = invoke(params)
}

/** [EmitUseCase] of use cases that take and emit values of any type (they cast them themselves). */
abstract class AnyEmitUseCase : EmitUseCase<Any?, Any?>()

/** The [FlowUseCase] of use cases that take and emit any value. */
abstract class AnyStepUseCase : FlowUseCase<Any?, Any?>() {
    fun executeFlow(params: Any?): Flow<Any?> = invoke(params)
}
