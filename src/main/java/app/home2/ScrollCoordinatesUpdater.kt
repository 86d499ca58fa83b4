package app.home2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.FeedViewHolder
import kotlinx.coroutines.delay

/**
 * Waits 100ms, then passes the screen coordinates of the first feed item to the onboarding presenter.
 */
internal suspend fun scrollCoordinatesUpdater(fragment: HomeRecommendFragment) {
    // Gives the pager time to lay out its first page before reading children.
    delay(100)
    val viewPager: ViewGroup = fragment.binding!!.viewPager
    try {
        // Throws if the pager has no child or the child is not a RecyclerView; the catch swallows
        // it.
        val topItem = viewPager.getChildAt(0) as RecyclerView
        val viewHolder = topItem.M(0)
        // Other holder types leave the coordinates unchanged.
        if (viewHolder is FeedViewHolder) {
            fragment.onboardingPresenter.updateCoordinates(viewHolder.coordinates())
        }
    } catch (c: Exception) {
        // best effort only; failures are ignored
    }
}
