package app.hashtag.grid

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity

/**
 * Suspends while it relays grid item changes to the activity.
 */
internal suspend fun ActivityEventCollector(activity: HashTagVideoGridActivity): Unit {
    t4.k_2.i(activity.hashTagViewModel().itemFlow, HashTagVideoGridSyncCoroutine(activity, null))
}
