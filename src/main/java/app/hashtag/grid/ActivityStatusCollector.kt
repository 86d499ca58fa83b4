package app.hashtag.grid

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity

/**
 * Suspends while it relays loading and empty status changes.
 */
internal suspend fun ActivityStatusCollector(activity: HashTagVideoGridActivity): Unit {
    t4.k_2.i(activity.hashTagViewModel().statusFlow, HashTagVideoGridRefreshCoroutine(activity, null))
}
