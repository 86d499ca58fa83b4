package usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's flow use case base (R8 moved it to androidx.viewpager2.widget; it is not ViewPager2):
 * invoking it runs [execute] for the given params in a flow on [dispatcher]; [execute] emits the
 * results into the collector. The files also name it app.usecase.FlowUseCase; their imports point
 * here.
 */
abstract class FlowUseCase<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    open suspend fun execute(collector: FlowCollector<R>, params: P) = collector.z(params)

    /** The emitting body in the receiver form; a use case overrides this or [execute]. */
    open suspend fun FlowCollector<R>.z(params: P) {}

    operator fun invoke(params: P): Flow<R> = flow { execute(this, params) }.flowOn(dispatcher)

    /** The flow of results for [params]; the form some callers use for invoking the use case. */
    fun execute(params: P): Flow<R> = invoke(params)
}
