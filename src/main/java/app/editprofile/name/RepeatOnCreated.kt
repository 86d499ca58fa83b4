/*
 * Runs the name collector each time the activity reaches CREATED, and suspends until the activity
 * is destroyed. repeatOnLifecycle cancels the block whenever the lifecycle drops below CREATED.
 */
package app.editprofile.name

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Edit Profile Name Created Observer
 **/
suspend fun RepeatOnCreated(activity: EditProfileNameActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        (EditProfileNameCollector(activity, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
