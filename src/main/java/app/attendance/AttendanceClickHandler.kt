/*
 * Click callback for the attendance fragment, chosen by kind: kind 0 takes a View and presses
 * back, and any other kind takes a MaterialButton and sends the check-in event.
 */
package app.attendance

import android.view.View
import app.attendance.event.PostAttendanceObject
import com.google.android.material.button.MaterialButton
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment

class AttendanceClickHandler(
    val kind: Int,
    val fragment: AttendanceFragment
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val it = o as View
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The argument must be a MaterialButton here, or this cast throws.
                val it = o as MaterialButton
                fragment.viewModel.sendEvent(PostAttendanceObject.INSTANCE)
            }
        }
    }
}
