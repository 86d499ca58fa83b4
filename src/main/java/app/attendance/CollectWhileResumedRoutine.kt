/*
 * Passes AttendanceLaunchCoroutine to repeatOnLifecycle with RESUMED, so the launched work starts
 * each time the fragment resumes and is cancelled whenever it drops below resumed.
 */
package app.attendance

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class CollectWhileResumedRoutine(
    private val fragment: AttendanceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.RESUMED
        val b = fragment
        val launcher = AttendanceLaunchCoroutine(b, null) as suspend CoroutineScope.() -> Unit
        b.repeatOnLifecycle(state, launcher)
    }
}
