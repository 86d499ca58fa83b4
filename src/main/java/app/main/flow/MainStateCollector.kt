/*
 * Feeds the main view model's effects flow into an EffectCollector, which hands each effect to the
 * activity. The class wraps this as a suspend lambda so it can be launched.
 */
package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MainStateCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // Plain collect handles effects one by one, so a slow handler delays later effects instead of
    // being cancelled.
    activity.mainViewModel.effects.collect(EffectCollector(activity, 0))
}

/** The form MainActivityStartupJob launches it in (R8's continuation is not needed). */
class MainStateCollector(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the call suspends until the effects flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = MainStateCollector(activity)
}
