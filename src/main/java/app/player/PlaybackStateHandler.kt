package app.player

import app.runnable.e2_2
import app.runnable.f_2

class PlaybackStateHandler(private val state: Int, private val player: SetLoadingJob) :
  (e2_2) -> Unit {

  override fun invoke(listener: e2_2) {
    when (state) {
      3 -> {
        // Comparing with false also skips the call when e() returns null.
        if ((player.exoPlayer() as f_2).e() == false) {
          listener.onIsPlayingChanged(false)
        }
        SetLoadingJob.dispatch(player.listeners, ListenerDispatcher(0, player))
        player.onReady()
      }

      else -> player.updateJob?.cancel()
    }
    // Runs for every state, after the state-specific work.
    listener.onPlaybackStateChanged(state)
  }
}
