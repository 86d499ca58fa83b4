package androidx.recyclerview.widget

import app.loadmore.ScrollPageTrigger
import inbox2.NotificationListener

/**
 * The app's R8 group of list scroll listeners (not a RecyclerView class; R8 moved it into this package),
 * one class switching on [kind]. Kind 4: the inbox list hands the last visible row to its page trigger
 * (the screen's navigator), which asks for more notifications near the end of the list; kind 6 does the same
 * for the hashtag grid.
 */
class PageTriggerScrollListener(private val target: Any?, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            4 -> {
                val listener = target as NotificationListener
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                (listener.navigator as ScrollPageTrigger).checkTrigger(manager.findLastVisibleItemPosition())
            }
            // Kind 6: the hashtag grid hands its last visible cell to its page trigger.
            6 -> {
                val activity = target as io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                (activity.pagination.value as ScrollPageTrigger).checkTrigger(manager.findLastVisibleItemPosition())
            }
        }
    }
}
