package app.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The search use cases' base: invoked with a parameter, it gives a flow of what [fetch] emits for
 * it, run on [dispatcher].
 */
abstract class ViewBindingAdapters<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    abstract suspend fun fetch(flow: FlowCollector<R>, para: P)

    operator fun invoke(para: P): Flow<R> = flow { fetch(this, para) }.flowOn(dispatcher)

    fun search(para: P): Flow<R> = invoke(para)

    fun Q(para: P): Flow<R> = invoke(para)
}
