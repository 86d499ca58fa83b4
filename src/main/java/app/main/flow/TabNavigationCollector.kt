package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TabNavigationCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // A new tab request cancels a handler that is still running.
    activity.navigator.tabRequest.collectLatest { TabNavigationHandler(activity, it) }
}
