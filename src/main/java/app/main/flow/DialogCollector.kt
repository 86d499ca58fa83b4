/*
 * Runs ApplyCreatorsJob for the activity on each permission-manager dialog event and ignores the
 * event's value. Because it uses collectLatest, a newer event cancels a run that has not finished.
 */
package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DialogCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    activity.permissionManager.dialogEvents.collectLatest { ApplyCreatorsJob(activity) }
}
