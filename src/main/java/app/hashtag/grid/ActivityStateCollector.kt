package app.hashtag.grid

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity

/**
 * Suspends while it relays header list changes to the activity.
 */
internal suspend fun ActivityStateCollector(activity: HashTagVideoGridActivity): Unit {
    t4.k_2.i(activity.hashTagViewModel().stateFlow, HashTagVideoListCoroutine(activity, null))
}
