package app.auth.link

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The link use cases' base: a subclass emits its results into the collector, and a call with the
 * params gives them as a flow, run on the IO dispatcher.
 */
abstract class FlowUseCase<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    abstract suspend fun FlowCollector<R>.execute(params: P)

    operator fun invoke(params: P): Flow<R> = flow<R> { execute(params) }.flowOn(dispatcher)

    fun Q(params: P): Flow<R> = invoke(params)

    fun p(params: P): Flow<R> = invoke(params)
}

/** A use case that reports one result; called as [FlowUseCase] is. */
abstract class SuspendUseCase<P, R> : FlowUseCase<P, R>()

/** Whether the signed-in user has a phone number linked beside the login provider. */
typealias PhoneLinkStatus = link.LinkStatus

/** A provider's access token for linking it through the backend (login method = provider type). */
data class AuthParams(val loginMethod: String, val intentId: String) {
    val type: String get() = loginMethod
    val accessToken: String get() = intentId
}
