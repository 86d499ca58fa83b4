package app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaybackWatchdog(private val player: VideoPlayer) {
  suspend fun run() {
    while (true) {
      // Runs about every 32 ms until the coroutine is cancelled.
      delay(32L)
      try {
        // An exception thrown in one pass is swallowed so the loop keeps running.
        withContext(Dispatchers.Main) { (PlayerStartAction(player, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
      } catch (e: Exception) {
        // Ignore exceptions in watchdog loop
      }
    }
  }

  companion object {
    /** Runs a watchdog for player in scope until the returned job is cancelled. */
    @JvmStatic
    fun launchIn(scope: CoroutineScope, player: VideoPlayer): Job = scope.launch { PlaybackWatchdog(player).run() }
  }
}
