/*
 * Tells a player listener that the first frame was rendered; the companion holds one shared
 * instance.
 */
package app.player

import com.google.android.exoplayer2.Player.Listener

class FirstFrameHandler : (Listener) -> Unit {
  override fun invoke(listener: Listener) {
    listener.onRenderedFirstFrame()
  }

  companion object {
    val RENDERED_FIRST_FRAME = FirstFrameHandler()
  }
}
