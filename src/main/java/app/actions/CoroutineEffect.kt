@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import flows.FlowSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import support.CoroutineSupport

/**
 * Suspending block that collects flow with a ProfileObserverCollector for host. label records
 * whether collection has started, so resuming continues from the right state.
 */
class CoroutineEffect(
    val host: LinksAction,
    continuation: Continuation<Any?>?,
    val flow: Flow<*>
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Each start gets a fresh instance bound to the new completion, so one state machine is never
     * shared.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CoroutineEffect(host, completion as Continuation<Any?>, flow) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CoroutineEffect).invokeSuspend(Result.success(Unit))

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineSupport.throwOnFailure(result)
                // label is set before collect. If collect suspends, the resumed call goes to case
                // 1 and only checks the result.
                label = 1
                if (FlowSupport.collect(flow, ProfileObserverCollector(host, null), this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineSupport.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
