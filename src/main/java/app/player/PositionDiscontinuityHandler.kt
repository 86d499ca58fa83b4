/*
 * Holds one position discontinuity, with the old and new positions and the reason, and replays it
 * unchanged to each listener it is given.
 */
package app.player

import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Player.PositionInfo

class PositionDiscontinuityHandler(
  private val oldPosition: PositionInfo,
  private val newPosition: PositionInfo,
  private val reason: Int,
) : (Listener) -> Unit {

  override fun invoke(listener: Listener) {
    listener.onPositionDiscontinuity(oldPosition, newPosition, reason)
  }
}
