package flows

import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow error handlers (catch operators) that R8 grouped as one class switching on
 * [kind]: 18 hands the error to the search's failure handler.
 */
class CustomDealerReturn<T>(private val handler: Any, private val kind: Int) : suspend (FlowCollector<T>, Throwable) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        when (kind) {
            18 -> (handler as (Throwable) -> Unit).invoke(error)
        }
    }
}
