package app.dispatch

import app.viewmodel.dispatch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import music.event.MusicPositionChanged

/**
 * Loop that runs while the player is active and, while a sound is selected,
 * posts [MusicPositionChanged] events in the [viewModelScope] every 100ms.
 * Failures end the loop silently.
 */
internal class SoundMarkerLoop(
    private val host: MusicControllerViewModel,
) {

    suspend fun run() {
        val player = host.player

        runCatching {
            // Stops once the player is inactive or its position passes the duration.
            while (player.isActive() && player.currentPosition() <= player.duration()) {
                // With no sound selected the loop keeps polling but posts nothing.
                host.currentSound?.let { sound ->
                    val marker = MusicPositionChanged(
                        position = player.currentPosition().toInt(),
                        music = sound
                    )

                    // Each event goes out in its own coroutine so a slow dispatch does not stretch
                    // the 100ms tick.
                    host.viewModelScope.launch {
                        host.dispatch(marker)
                    }
                }

                delay(100L)
            }

            // Clears the playback job only when the loop ends normally; a failure skips this.
            host.playbackJob?.cancel()
            host.playbackJob = null
        }

    }
}
