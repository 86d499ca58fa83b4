/*
 * Observes the lifecycle of the owner delivered in a LifeCycleOwnerHolder event and republishes
 * every lifecycle event except ON_ANY through lifecycleEventsFlow, which holds null until the
 * first event. Its effects are the base effect flow narrowed to BaseBindingBottomSheetEffect
 * values.
 */
package io.ixteto.base.bottomsheet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import flows.asObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import bottomsheet.LifeCycleOwnerHolder
import app.viewmodel.BaseViewModel

class BaseBindingBottomSheetViewModel : BaseViewModel<LifeCycleOwnerHolder>(), LifecycleEventObserver {
    private val lifecycleEvents = MutableStateFlow<Lifecycle.Event?>(null)
    val lifecycleEventsFlow = lifecycleEvents.asObservable()

    override suspend fun onEvent(event: LifeCycleOwnerHolder) {
        when (event) {
            is LifeCycleOwnerHolder -> {
                event.lifeCycleOwner.lifecycle.run {
                    // Removing before adding keeps a single registration when the same owner is
                    // delivered again.
                    removeObserver(this@BaseBindingBottomSheetViewModel)
                    addObserver(this@BaseBindingBottomSheetViewModel)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_ANY) {
            // A StateFlow drops a value equal to the current one, so a repeated event is not
            // emitted twice.
            lifecycleEvents.value = event
        }
    }

    /** The effects for the sheet's handleEffect. */
    val effects: kotlinx.coroutines.flow.Flow<BaseBindingBottomSheetEffect>
        get() = effectFlow.filterIsInstance()
}
