/*
 * Passes the activity, Lifecycle.State.CREATED and a ProfileFollowLauncher for it to
 * LifecycleRepeater.repeatWhile, and suspends until that call returns.
 */
package app.profile2

import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleRepeater
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity

suspend fun FollowLifecycleCollector(activity: ProfileFollowActivity) {
    LifecycleRepeater.repeatWhile(activity, Lifecycle.State.CREATED, ProfileFollowLauncher(activity))
}
