/*
 * Tears down on the trimming dialog's ON_DESTROY and ignores every other event: it unregisters
 * itself, clears the shared end-transition flag, drops pending posts of its runnable from the card
 * and passes the card to ViewGroupUtils.cleanUp.
 */
package io.ixteto.ui.ve.editor.trim.transition

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.card.MaterialCardView
import p4.ViewBindingAdapters
import app.editor2.TrimmingDialog
import v2.ViewGroupUtils

class EndHelperObserver(
    private val owner: TrimmingDialog,
    private val view: MaterialCardView,
    private val action: Runnable,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        owner.lifecycle.removeObserver(this)
        // The flag is static, so it is reset here to keep it from staying set once the dialog is
        // gone.
        ViewBindingAdapters.isEndTransitionRunning = false
        view.removeCallbacks(action)
        ViewGroupUtils.cleanUp(view)
    }
}
