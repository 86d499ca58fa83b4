/*
 * Holds the saved locals and resume state for a suspended StoreTask.run call. invokeSuspend stores
 * the incoming result and calls run again with this object.
 */
package app.lambdas

import coroutines.Resumable
import suspension.SuspendStep

/** Continuation state of a suspended [StoreTask.run] call. */
class SuspendContinuation(
    val owner: StoreTask,
    completion: Resumable?,
) : SuspendStep(completion) {

    var saved0: Any? = null
    var saved1: Any? = null
    var saved2: Any? = null
    var ref: kotlin.jvm.internal.c0_2? = null
    var store: FileStore? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {

        this.result = result
        // Sets label's sign bit while keeping the lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return owner.run(
            null,
            this,
        )
    }

}
