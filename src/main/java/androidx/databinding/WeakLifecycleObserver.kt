/*
 * Connects a flow observed by a binding field to a LifecycleOwner, which is held weakly.
 * Collection runs in the owner's lifecycleScope only while both an owner and a flow are present.
 * Every new launch first cancels the stored job, so only one job is kept.
 */
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow

class WeakLifecycleObserver(
    binder: ViewDataBinding?,
    index: Int,
    referenceQueue: ReferenceQueue<ViewDataBinding>
) : ObservableReference<Flow<Any?>> {
    private var ownerRef: WeakReference<LifecycleOwner>? = null
    val listener: WeakListener<Flow<Any?>> = WeakListener(binder, index, this, referenceQueue)
    private var collectJob: Job? = null

    override fun addListener(target: Flow<Any?>?) {
        // With no live owner yet, nothing starts; setLifecycleOwner later picks up the flow from
        // listener.target.
        val owner = ownerRef?.get()
        if (owner != null && target != null) {
            collectJob?.cancel()
            collectJob = owner.lifecycleScope.launch {
                LifecycleCollectLambda(owner, target, this@WeakLifecycleObserver).invokeSuspend()
            }
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        // Same owner, already observing, do nothing
        if (ownerRef?.get() === owner) return

        // Owner changed — stop current observation
        collectJob?.cancel()

        if (owner == null) {
            // No owner available, stop everything
            ownerRef = null
            return
        }
        // New owner attached, bind it and start observing the flow
        ownerRef = WeakReference(owner)
        // This picks up a flow that was registered before any owner was attached.
        val flow = listener.target
        if (flow != null) {
            collectJob?.cancel()
            collectJob = owner.lifecycleScope.launch {
                LifecycleCollectLambda(owner, flow, this@WeakLifecycleObserver).invokeSuspend()
            }
        }
    }

    /**
     * This only stops collection; the owner reference is kept for a later addListener.
     */
    override fun removeListener(target: Flow<Any?>?) {
        collectJob?.cancel()
        collectJob = null
    }

}
