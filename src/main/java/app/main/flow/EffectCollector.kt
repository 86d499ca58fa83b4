/*
 * A FlowCollector that passes each MainActivityEffect it receives to the activity's handleEffect.
 * Effects reach the activity one at a time, in the order the collected flow emits them.
 */
package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import app.event.MainActivityEffect
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector
constructor(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<MainActivityEffect> {

    override suspend fun emit(value: MainActivityEffect) {
        activity.handleEffect(value)
    }
}
