/*
 * Runs OtherProfileShimmerItem for the activity each time its lifecycle reaches CREATED. The run
 * is cancelled when the lifecycle drops below CREATED and starts again when it returns.
 */
package app.main.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.activities.main.MainActivity

internal suspend fun LifecycleStartLauncher(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { OtherProfileShimmerItem(activity) }
}
