/*
 * Accepts any LifecycleOwner, not only the dialog; on ON_DESTROY it unregisters, clears
 * TextBindingAdapters.isStartTransitionRunning, cancels the runnable's pending posts on the card
 * and passes the card to ViewGroupUtils.cleanUp.
 */
package io.ixteto.ui.ve.editor.trim.transition

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.card.MaterialCardView
import v2.ViewGroupUtils
import w4.TextBindingAdapters

class StartHelperObserver(
    private val owner: LifecycleOwner,
    private val view: MaterialCardView,
    private val action: Runnable,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        owner.lifecycle.removeObserver(this)
        // Resetting the shared static flag here keeps it from staying set after destruction.
        TextBindingAdapters.isStartTransitionRunning = false
        view.removeCallbacks(action)
        ViewGroupUtils.cleanUp(view)
    }
}
