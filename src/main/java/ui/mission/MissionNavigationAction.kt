/*
 * Runs one of two fragment navigations as a no-argument callback, used by the login check and the
 * alarm toast.
 */
package ui.mission

import android.content.Intent
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceActivity
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment

// action 0 opens the attendance screen, any other value goes back
class MissionNavigationAction(private val fragment: MissionFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Launching through activityResultLauncher lets the fragment receive the attendance
            // screen's result.
            0 -> fragment.activityResultLauncher.launch(Intent(fragment.requireContext(), AttendanceActivity::class.java))
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
