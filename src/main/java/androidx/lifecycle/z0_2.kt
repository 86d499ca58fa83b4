/*
 * Counts activities down as they pause and stop. The last pause posts the owner's delayed pause
 * runnable 700 ms later. The last stop emits ON_STOP and sets stopSent, but only once a pause was
 * sent.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Build
import android.os.Bundle
import reports.ActivityReports

internal class z0_2(private val owner: ProcessLifecycleOwner) : EmptyActivityLifecycleCallbacks() {
    override fun onActivityPaused(activity: Activity) {
        if (--owner.resumedCounter == 0) owner.handler!!.postDelayed(owner.delayedPauseRunnable, 700L)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--owner.startedCounter == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            owner.stopSent = true
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        x0_2.a(activity, y0_2(owner))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Below Q the pre-created callback never fires, so the owner's initialization listener is
        // registered here instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityReports.get(activity).register(ProcessLifecycleOwner.createInitializationListener(owner))
        }
    }
}
