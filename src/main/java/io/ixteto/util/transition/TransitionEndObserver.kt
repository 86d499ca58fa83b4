package io.ixteto.util.transition

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.ImageBindingAdapters
import views.CreatorsViewModel

class TransitionEndObserver(
    val fragment: Fragment,
    val view: FrameLayout,
    val callback: () -> Unit,
) : LifecycleEventObserver {
    /**
     * Only ON_DESTROY is handled: it unregisters itself, clears enableCacheImage, and removes a
     * pending callback so it cannot run later.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_DESTROY) {
            fragment.lifecycle.removeObserver(this)
            ImageBindingAdapters.enableCacheImage = false
            view.removeCallbacks(callback)
            CreatorsViewModel.release(view)
        }
    }
}
