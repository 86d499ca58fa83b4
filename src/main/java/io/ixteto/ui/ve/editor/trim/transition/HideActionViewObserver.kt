/*
 * On the trimming dialog's ON_DESTROY, and no other event, releases the row by unregistering
 * itself, removing pending posts of its runnable and handing the layout to ViewGroupUtils.cleanUp.
 */
package io.ixteto.ui.ve.editor.trim.transition

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.editor2.TrimmingDialog
import v2.ViewGroupUtils

class HideActionViewObserver(
    private val owner: TrimmingDialog,
    private val view: LinearLayout,
    private val action: Runnable,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        // Unregistering drops the lifecycle's hold on this observer and on the view and runnable
        // it keeps.
        owner.lifecycle.removeObserver(this)
        view.removeCallbacks(action)
        ViewGroupUtils.cleanUp(view)
    }
}
