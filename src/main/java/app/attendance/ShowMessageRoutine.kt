/*
 * Opens a dialog for each message event through CoroutineLauncher.showDialog, passing a kind 1
 * provider that presses back when invoked. The event's own content is never read.
 */
package app.attendance

import android.content.Context
import app.message.MessageEvent
import app.util2.CoroutineLauncher
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment

class ShowMessageRoutine(
    private val fragment: AttendanceFragment
) : suspend (MessageEvent) -> Unit {

    override suspend fun invoke(value: MessageEvent) {
        val context: Context = fragment.requireContext()
        CoroutineLauncher.showDialog(context, AttendanceViewModelProvider(1, fragment), 3)
    }
}
