@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import lifecycles.LifecycleSupport
import support.CoroutineSupport

/**
 * Suspending block that collects flow through ProfileFlowCollector only while host is at least
 * RESUMED. Collection restarts each time host returns to that state.
 */
class LifecycleCoroutine(
    val host: LinksAction,
    continuation: Continuation<Any?>?,
    val flow: Flow<*>
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * A new instance per completion keeps label state separate for each launch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LifecycleCoroutine(host, completion as Continuation<Any?>, flow) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LifecycleCoroutine).invokeSuspend(Result.success(Unit))

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineSupport.throwOnFailure(result)
                // label moves to 1 before repeatOnLifecycle suspends. The resumption then only
                // rethrows a failure and returns Unit.
                label = 1
                if (LifecycleSupport.repeatOnLifecycle(
                        host,
                        Lifecycle.State.RESUMED,
                        ProfileFlowCollector(host, null, flow),
                        this
                    ) === suspended
                ) {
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
