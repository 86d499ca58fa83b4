package v2

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

/** Helpers for the views the trimming screen's transitions run on. */
object ViewGroupUtils {

    /** Ends the transitions still running in the view's parent, whose owner is gone. */
    @JvmStatic
    fun cleanUp(view: View) {
        (view.parent as? ViewGroup)?.let { TransitionManager.endTransitions(it) }
    }
}
