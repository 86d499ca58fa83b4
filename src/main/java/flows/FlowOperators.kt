package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/*
 * The flow operators that R8 left as classes: each wraps its upstream with one operator. The actions
 * are the app's suspend lambdas (SuspendLambda classes with the operator's arity), so they are taken
 * as values and cast to the operator's function type.
 */

/** [upstream] with [action] run before its first value (onStart). */
@Suppress("UNCHECKED_CAST")
class PrefixedFlow<T>(action: Any, upstream: Flow<T>) :
    Flow<T> by upstream.onStart(action as suspend FlowCollector<T>.() -> Unit)

/** [upstream] with its failures handed to [action] instead of the collector (catch). */
@Suppress("UNCHECKED_CAST")
class HandledFlow<T>(upstream: Flow<T>, action: Any) :
    Flow<T> by upstream.catch(action as suspend FlowCollector<T>.(Throwable) -> Unit)

/** [upstream] with [action] run once it completes, normally or not (onCompletion). */
@Suppress("UNCHECKED_CAST")
class GuardedFlow<T>(upstream: Flow<T>, action: Any) :
    Flow<T> by upstream.onCompletion(action as suspend FlowCollector<T>.(Throwable?) -> Unit)

/**
 * R8's group of the app's map operators in this package ([kind] picks the map); the tree builds kind 1 alone:
 * SplashViewModel.combinedState, whether the start has left Loading (its cookie and version checks are through,
 * whichever target the auth check picked; every finished auth check sets needsProfileSetup, a guest's too), which the
 * home tab's state job (app.home.ResetStateCoroutine) takes as a Boolean.
 */
class IndexedFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = when (kind) {
        1 -> source.collect { collector.emit(it != app.notification3.AuthState.Loading) }
        else -> throw IllegalArgumentException("no map of kind $kind")
    }
}

/** The overlay flow's catch step (R8 group, kind 7) is the app's flows' error hook: the cause is dropped. */
typealias FlowActions = feed.FlowErrorAction
