package app.profile.flow

import profile.ProfileEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector class serves two flows; type 0 expects Boolean values and any other type expects
 * ProfileEvent.
 */
class ProfileFollowCollector(
    private val fragment: ProfileFollowFragment,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            // A value of the wrong type for the chosen mode throws ClassCastException here.
            0 -> fragment.showLoading(value as Boolean)
            else -> fragment.handleEffects(value as ProfileEvent)
        }
    }
}
