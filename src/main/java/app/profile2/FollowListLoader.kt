/*
 * Collects profileState from the activity's ProfileViewModel and calls FollowCountsUpdater with
 * each emitted profile, so the nickname and count tabs follow it.
 */
package app.profile2

import app.collect.FlowCollectors
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity

suspend fun FollowListLoader(activity: ProfileFollowActivity) {

    val someFlow = (activity.viewModelLazy.value as ProfileViewModel).profileState
    FlowCollectors.collectEach(someFlow) { emittedValue ->
        FollowCountsUpdater(emittedValue,activity)
    }
}
