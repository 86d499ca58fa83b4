@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that forwards each list it receives to the view model's itemsFlow.
 */
class ListEmitter(@JvmField val viewModel: ChatViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion),
    Function2<List<*>, Continuation<Unit>, Any?> {

    @JvmField
    var label = 0

    @JvmField
    var list: Any? = null

    override fun invoke(p1: List<*>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ListEmitter).invokeSuspend(Result.success(Unit))
    }

    /**
     * The list argument is stored on a new instance, so concurrent invocations do not share state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val emitter = ListEmitter(viewModel, completion as Continuation<Any?>)
        emitter.list = value
        return emitter
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val a2 = Unit
        when (label) {
            0 -> {
                result.getOrThrow()
                val items = list as List<*>
                val itemsFlow = viewModel.itemsFlow
                // The label is set to 1 before emitting, so a resume after a suspended emit enters
                // branch 1 and returns Unit.
                this.label = 1
                itemsFlow.emit(items, this)
                if (a2 === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return a2
    }
}
