package io.ixteto.util.transition

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import state.TransitionStartState
import views.CreatorsViewModel

class TransitionStartObserver(
    val owner: LifecycleOwner,
    val view: FrameLayout,
    val callback: () -> Unit,
) : LifecycleEventObserver {
    /**
     * Only ON_DESTROY is handled: it unregisters itself, resets the active flag, and removes a
     * pending callback so it cannot run later.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
            TransitionStartState.active = false
            view.removeCallbacks(callback)
            CreatorsViewModel.release(view)
        }
    }
}
