/*
 * Collects the view model's messageEvents, which is its eventFlow, and passes each MessageEvent to
 * ShowMessageRoutine. That routine opens a dialog with the fragment's context.
 */
package app.attendance

import app.flowutil.FlowCollectors
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import kotlinx.coroutines.CoroutineScope

class ObserveNavigationRoutine(
    private val fragment: AttendanceFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form AttendanceLaunchCoroutine starts it in: the screen and an unused continuation. */
    constructor(fragment: AttendanceFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)


    override suspend fun invoke(scope: CoroutineScope) {
        val b = fragment
        val flow = b.viewModel.messageEvents
        val handler = ShowMessageRoutine(b)
        FlowCollectors.collect(flow, handler)
    }
}
