package app.main.flow

import io.ixteto.ui.activities.main.MainActivity

internal suspend fun SecondaryStateCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // The permission effects go through the same activity handler as the view model effects.
    activity.permissionManager.effects.collect(EffectCollector(activity, 1))
}
