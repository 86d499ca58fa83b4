package app.player

import app.runnable.e2_2
import app.runnable.f2_2

/**
 * Holds the event arguments so the same event can be passed to each listener.
 */
class PositionDiscontinuityHandler(
  private val oldPosition: f2_2,
  private val newPosition: f2_2,
  private val reason: Int,
) : (e2_2) -> Unit {

  override fun invoke(listener: e2_2) {
    listener.onPositionDiscontinuity(oldPosition, newPosition, reason)
  }
}
