/*
 * Acts as a one-argument click callback for a TrimmingSpeedView: the selector fixed at
 * construction decides, on each invoke, whether to close the view or pass one of four speed
 * factors to TrimmingSpeedView.setSpeed.
 */
package ui.viewhandlers

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import io.ixteto.ui.ve.view.TrimmingSpeedView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Selector 0 is the close button; 1 to 4 pick a playback speed.
internal class SpeedClickAction(
    val trimmingView: TrimmingSpeedView,
    val id: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(view: Any?) {
        when (id) {
            0 -> trimmingView.onClose()
            // If the clicked view is not an AppCompatTextView, this cast throws
            // ClassCastException.
            1 -> applySpeed(view as AppCompatTextView)
            2 -> applySpeed(view as AppCompatTextView)
            3 -> applySpeed(view as AppCompatTextView)
            else -> applySpeed(view as AppCompatTextView)
        }
    }

    fun applySpeed(view: AppCompatTextView) {
        // For example, id 2 sets 1.0f, while any id outside 1 to 3, such as 4, 7 or -1, falls to
        // else and sets 3.0f.
        when (id) {
            1 -> TrimmingSpeedView.setSpeed(trimmingView, 0.5f)
            2 -> TrimmingSpeedView.setSpeed(trimmingView, 1.0f)
            3 -> TrimmingSpeedView.setSpeed(trimmingView, 2.0f)
            else -> TrimmingSpeedView.setSpeed(trimmingView, 3.0f)
        }
    }
}
