package app.player

import app.runnable.e2_2
import com.google.android.exoplayer2.Player.PositionInfo

/**
 * Holds the event arguments so the same event can be passed to each listener.
 */
class PositionDiscontinuityHandler(
  private val oldPosition: PositionInfo,
  private val newPosition: PositionInfo,
  private val reason: Int,
) : (e2_2) -> Unit {

  override fun invoke(listener: e2_2) {
    listener.onPositionDiscontinuity(oldPosition, newPosition, reason)
  }
}
