package io.ixteto.util.transition

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class TransitionEndObserver(
    val fragment: Fragment,
    val view: FrameLayout,
    val callback: Runnable,
) : LifecycleEventObserver {
    /**
     * Only ON_DESTROY is handled: it unregisters itself, clears TransitionEndHelper.isRunning,
     * removes a pending callback so it cannot run later and stops the running animations.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            fragment.lifecycle.removeObserver(this)
            TransitionEndHelper.isRunning = false
            view.removeCallbacks(callback)
            cancelAnimations(view)
        }
    }
}
