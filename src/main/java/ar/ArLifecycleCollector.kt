/*
 * Runs ArLifecycleFunction each time the sheet reaches STARTED and cancels it on stop; collect()
 * suspends until the lifecycle is destroyed.
 */
package ar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ArLifecycleCollector(private val fragment: ArBottomSheetFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ArLifecycleFunction(fragment))
    }
}
