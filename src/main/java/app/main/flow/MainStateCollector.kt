package app.main.flow

import io.ixteto.ui.activities.main.MainActivity

internal suspend fun MainStateCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // Suspends for as long as the effects flow stays open; each effect is handled in order.
    activity.mainViewModel.effects.collect(EffectCollector(activity, 0))
}
