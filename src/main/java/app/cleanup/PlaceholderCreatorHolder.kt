/*
 * Fills a list slot that has no creator data: it takes part in the feed player handoff but never
 * plays anything.
 */
package app.cleanup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list.ListCallbacks
import app.player.FeedPlayer
import app.player.TimerCallback

// 데이터 없는 placeholder ViewHolder
class PlaceholderCreatorHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), ListCallbacks, TimerCallback {

    override fun getIds(): IntArray = IntArray(6)
    /**
     * Int.MAX_VALUE matches what CreatorViewHolder reports before bind.
     */
    override fun getCount(): Int = Int.MAX_VALUE

    // placeholder에서는 재생하지 않는다
    override fun setListener(player: FeedPlayer) {
        // Prepares the player first, then disables playback, so nothing plays in this slot.
        player.prepare()
        player.setPlaybackEnabled(false)

    }

    override fun refresh() { }

    override fun onPositionChanged(position: Long) { }

    override fun onDurationChanged(duration: Long) { }

    override fun onTimerFinished() { }
}
