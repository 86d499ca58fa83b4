/*
 * Forwards a playback state to a listener after acting on it: state 3 reports not-playing if
 * needed, sends the duration through ListenerDispatcher mode 0 and calls onReady, and any other
 * state cancels the update job.
 */
package app.player

import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.BasePlayer

class PlaybackStateHandler(private val state: Int, private val player: VideoPlayer) :
  (Listener) -> Unit {

  override fun invoke(listener: Listener) {
    when (state) {
      3 -> {
        if ((player.exoPlayer() as BasePlayer).isPlaying() == false) {
          listener.onIsPlayingChanged(false)
        }
        VideoPlayer.dispatch(player.listeners, ListenerDispatcher(0, player))
        player.onReady()
      }

      else -> player.updateJob?.cancel()
    }
    listener.onPlaybackStateChanged(state)
  }
}
