/*
 * Sends every effect from the permission manager's effects flow to the activity through an
 * EffectCollector built with kind 1. The class wraps this as a launchable suspend lambda.
 */
package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun SecondaryStateCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // Unlike dialog events, these effects are collected without cancellation, and each is handled
    // fully before the next.
    activity.permissionManager.effects.collect(EffectCollector(activity, 1))
}

/** The form MainActivityStartupJob launches it in (R8's continuation is not needed). */
class SecondaryStateCollector(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and suspends for as long as the effects flow runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = SecondaryStateCollector(activity)
}
