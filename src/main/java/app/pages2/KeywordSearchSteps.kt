package app.pages2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The keyword search's flow steps under the names KeywordSearchCollector gives them.

/** The result collector (the keyword and the view model, as its constructor takes them twice). */
typealias SearchResultCollector = ResultCollector

/** The search's start step: R8's no-op suspend lambda, as the onStart action it is handed to. */
@Suppress("UNCHECKED_CAST")
fun <T> SearchFlowAction(arity: Int, completion: Continuation<*>?): suspend FlowCollector<T>.() -> Unit =
    UnitSuspendLambda(arity, completion as Continuation<Any?>?) as suspend FlowCollector<T>.() -> Unit
