package app.player

import app.runnable.m0_2

class ListenerDispatcher(private val mode: Int, private val player: SetLoadingJob) :
  (TimerCallback) -> Unit {
  override fun invoke(listener: TimerCallback) {
    when (mode) {
      // Mode 0 reports B() as position; any mode other than 0 or 1 reports w() as duration.
      0 -> listener.onPositionChanged((player.exoPlayer() as m0_2).B())
      1 -> {
        (player.exoPlayer() as m0_2).w()
        listener.onTimerFinished()
      }
      else -> listener.onDurationChanged((player.exoPlayer() as m0_2).w())
    }
  }
}
