/*
 * Forwards post-resume to the owner. When the started count goes from 0 to 1 after a stop was
 * sent, it emits ON_START and clears stopSent.
 */
package androidx.lifecycle

import android.app.Activity

internal class y0_2(private val owner: ProcessLifecycleOwner) : EmptyActivityLifecycleCallbacks() {
    override fun onActivityPostResumed(activity: Activity) = owner.activityPostResumed()
    override fun onActivityPostStarted(activity: Activity) {
        if (++owner.startedCounter == 1 && owner.stopSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            owner.stopSent = false;
        }
    }
}
