package androidx.viewpager2.widget

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's flow use case base (R8 moved it here; it is not ViewPager2): [p] runs [k] for the
 * given params in a flow on [dispatcher], and [k] emits the results into the collector.
 */
abstract class h_2<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    abstract suspend fun k(collector: FlowCollector<R>, params: P)

    fun p(params: P): Flow<R> = flow { k(this, params) }.flowOn(dispatcher)

    operator fun invoke(params: P): Flow<R> = p(params)

    /** The flow of results for [params], as the use cases' callers name it. */
    fun execute(params: P): Flow<R> = p(params)

    /** The same, as the hashtag grid's collectors call it. */
    fun Q(params: P): Flow<R> = p(params)

    /** The same, as the search collectors call it. */
    fun search(params: P): Flow<R> = p(params)

    /** The same, as the sound screen's page loader calls it. */
    fun fetch(params: P): Flow<R> = p(params)

    /** The same, as the main screen's push token step calls it. */
    fun awaitFlow(params: P): Flow<R> = p(params)
}
