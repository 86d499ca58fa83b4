/*
 * Runs one deferred job chosen by kind. Kind 0 hides the fast-scroll preview on an
 * IndexFastScrollRecyclerView and redraws it; any other kind runs a DeferredAction. The target is
 * cast to the type that kind implies, so the pair passed in must match.
 */
package progress

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import deferred.DeferredAction
import io.ixteto.util.widget.IndexFastScrollRecyclerView

class DeferredTask(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val recyclerView = target as IndexFastScrollRecyclerView
                recyclerView.indexDecoration.let {
                    it.previewVisible = false
                    recyclerView.invalidate()
                }
            }
            else -> {
                val listener = target as DeferredAction
                // Skipped while CrashShieldHandler flags DeferredAction as crashing; a throw is
                // handed to CrashShieldHandler instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(DeferredAction::class.java)) {
                    try {
                        listener.perform()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, DeferredAction::class.java)
                    }
                }
            }
        }
    }
}
