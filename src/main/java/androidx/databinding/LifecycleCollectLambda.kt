/*
 * Collection starts each time the owner reaches STARTED and is cancelled when it drops below
 * STARTED. Elements are fed to the holder's binding.
 */
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda (
    private val lifecycleOwner: LifecycleOwner,
    private val label: Flow<Any?>,
    private val holder: WeakLifecycleObserver
) {
    suspend fun invokeSuspend() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectFlowLambda(label, holder).invokeSuspend()
        }
    }
}
