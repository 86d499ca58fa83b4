package app.editprofile.avatar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the profile collectors while the activity is at least created.
 */
suspend fun collectProfileLifecycle(activity: EditProfileMainActivity) =
    activity.repeatOnLifecycle(Lifecycle.State.CREATED, ProfileStartCollector(activity, null) as suspend CoroutineScope.() -> Unit)
