/*
 * Collects the view model's loading flow, an extension from app.viewmodel, with an
 * AttendanceLoadingObserver built from the fragment.
 */
package app.attendance

import app.viewmodel.loading

import app.flowutil.FlowCollectors
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import kotlinx.coroutines.CoroutineScope

class ObserveStateRoutine(
    private val fragment: AttendanceFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form AttendanceLaunchCoroutine starts it in: the screen and an unused continuation. */
    constructor(fragment: AttendanceFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)


    override suspend fun invoke(scope: CoroutineScope) {
        val b = fragment
        val flow = b.viewModel.loading
        @Suppress("UNCHECKED_CAST")
        val observer = AttendanceLoadingObserver(b, null) as suspend (Boolean) -> Unit
        FlowCollectors.collect(flow, observer)
    }
}
