/*
 * Collects a flow and sends each element to the holder's binding through a type-0 adapter.
 */
package androidx.databinding

import kotlinx.coroutines.flow.Flow

class CollectFlowLambda(
    private val flow: Flow<Any?>,
    private val holder: WeakLifecycleObserver,
) {
    suspend fun invokeSuspend() {
        flow.collect(FlowCollectorAdapter(holder, 0))
    }
}
