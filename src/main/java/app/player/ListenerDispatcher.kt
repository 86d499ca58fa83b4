package app.player

import com.google.android.exoplayer2.ExoPlayer

class ListenerDispatcher(private val mode: Int, private val player: VideoPlayer) :
  (TimerCallback) -> Unit {
  override fun invoke(listener: TimerCallback) {
    when (mode) {
      // Mode 0 reports the duration once the player is ready; any mode other than 0 or 1 reports the position.
      0 -> listener.onDurationChanged((player.exoPlayer() as ExoPlayer).getDuration())
      1 -> {
        (player.exoPlayer() as ExoPlayer).getCurrentPosition()
        listener.onTimerFinished()
      }
      else -> listener.onPositionChanged((player.exoPlayer() as ExoPlayer).getCurrentPosition())
    }
  }
}
