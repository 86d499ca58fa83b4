/*
 * Applies attendance effects to one of two screens, chosen by kind. In both branches,
 * AttendanceLoading swaps the content for another view and AttendanceResponse swaps them back. On
 * the fragment side, a completed PostAttendanceResult replaces the attendance container with an
 * AttendanceScreen and adds that change to the back stack. On the screen side, a response also
 * sends an analytics event. Any other effect is ignored.
 */
package app.attendance

import android.view.View
import androidx.fragment.app.FragmentManager
import app.analytics4.LoginEvent
import app.attendance.event.AttendanceEffect
import app.attendance.event.AttendanceLoading
import app.attendance.event.AttendanceResponse
import app.attendance.event.PostAttendanceResult
import app.binding.WeeklyAttendanceBinding as FragmentAttendanceBinding
import app.binding.RewardDialogBaseBinding as FragmentAttendanceScreenBinding
import io.ixteto.th.R.id as ViewId
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment

class HandleEffectReference(
    private val receiver: Any,
    // 0 handles effects for AttendanceFragment, any other value for AttendanceScreen.
    val kind: Int
) : suspend (AttendanceEffect) -> Unit {

    override suspend fun invoke(effect: AttendanceEffect) {
        handleEffect(effect)
    }

    fun handleEffect(effect: AttendanceEffect): Unit {
        when (kind) {
            0 -> {
                val fragment = receiver as AttendanceFragment
                if (effect is AttendanceLoading) {
                    // The !! throws if binding is null, so effects must be collected only while
                    // the view binding is set.
                    val binding = fragment.binding!! as FragmentAttendanceBinding
                    // INVISIBLE: the content keeps its layout space while the loading view shows.
                    binding.layoutContent.setVisibility(View.INVISIBLE)
                    binding.layoutLoading.root.setVisibility(View.VISIBLE)
                } else if (effect is AttendanceResponse) {
                    val binding = fragment.binding!! as FragmentAttendanceBinding
                    binding.layoutContent.setVisibility(View.VISIBLE)
                    binding.layoutLoading.root.setVisibility(View.INVISIBLE)
                } else if (effect is PostAttendanceResult && effect.isCompleted) {
                    // Only a completed post opens the reward screen; an incomplete result falls
                    // through and nothing changes.
                    val screen = AttendanceScreen()
                    val transactionBlock = ReplaceFragmentBlock
                    val supportFragmentManager: FragmentManager = fragment.requireActivity().getSupportFragmentManager()
                    val transaction = supportFragmentManager.beginTransaction()
                    // The tag given to replace differs from the back-stack name that
                    // ReplaceFragmentBlock adds, so finding the fragment by tag and popping the
                    // entry by name each need their own string.
                    transaction.replace(ViewId.attendanceContainer, screen, "AttendanceFragment")
                    // Puts the replace on the back stack before commit, so pressing back returns
                    // to the attendance fragment.
                    transactionBlock.invoke(transaction)
                    transaction.commit()
                }
            }
            else -> {
                val screen = receiver as AttendanceScreen
                if (effect is AttendanceLoading) {
                    val binding = screen.binding!! as FragmentAttendanceScreenBinding
                    // GONE: the content gives up its space while loading, unlike the fragment branch's
                    // INVISIBLE.
                    binding.layoutContent.setVisibility(View.GONE)
                    binding.includedToolbar.root.setVisibility(View.VISIBLE)
                } else if (effect is AttendanceResponse) {
                    val binding = screen.binding!! as FragmentAttendanceScreenBinding
                    binding.layoutContent.setVisibility(View.VISIBLE)
                    binding.includedToolbar.root.setVisibility(View.GONE)
                    // The event takes screen.c0().v(), the count of PASSED days from getPoints and
                    // the constant 22. getPoints gives an empty list, and so a count of 0, before
                    // any week has loaded.
                    lz.f0_2.trackEvent(
                        LoginEvent(screen.c0().v(), screen.viewModel.getPoints().size, 22)
                    )
                }
            }
        }
    }
}
