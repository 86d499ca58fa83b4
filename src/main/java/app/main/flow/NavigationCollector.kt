package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NavigationCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // A newer loading value cancels the previous ClearLoadingJob.
    activity.navigator.loadingFlow.collectLatest { ClearLoadingJob(activity, it) }
}
