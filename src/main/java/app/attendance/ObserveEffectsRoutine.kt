/*
 * Collects the view model's effects, which are effectFlow filtered down to AttendanceEffect. Each
 * one goes to HandleEffectReference with kind 0, which is the AttendanceFragment branch.
 */
package app.attendance

import app.flowutil.FlowCollectors
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import kotlinx.coroutines.CoroutineScope

class ObserveEffectsRoutine(
    private val fragment: AttendanceFragment
) : suspend (CoroutineScope) -> Unit {
    /** The form AttendanceLaunchCoroutine starts it in: the screen and an unused continuation. */
    constructor(fragment: AttendanceFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)


    override suspend fun invoke(scope: CoroutineScope) {
        val b = fragment
        val flow = b.viewModel.effects
        val handler = HandleEffectReference(b, 0)
        FlowCollectors.collect(flow, handler)
    }
}
