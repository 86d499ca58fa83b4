/*
 * Polls the primary player every 150 ms; the segment start comes from positionFlow and the segment
 * length from positionMs on the view model.
 */
package screen

import kotlinx.coroutines.delay

// While playing, loops the primary player inside the selected segment and keeps the secondary player in sync.
suspend fun playbackPositionSyncCoroutine(viewModel: VideoPreviewViewModel) {
    // Returns at once with no primary player or when it is paused, so the loop only starts during
    // playback.
    val player = viewModel.primaryPlayer ?: return
    if (!player.isPlaying) return
    delay(150L)

    while (true) {
        val played = player.currentPosition
        val flow = viewModel.positionFlow
        val targetPosition = (flow.value as Number).toLong()
        // Example: start 4000 and positionMs 2000 give windowEnd 6000; at 6100 both players seek
        // back to 4000, while at 5000 the secondary is moved to 5000.
        val windowEnd = targetPosition + viewModel.positionMs

        if (played >= windowEnd) {
            player.seekTo((flow.value as Number).toLong())
            val secondary = viewModel.secondaryPlayer
            secondary?.seekTo((flow.value as Number).toLong())
        } else {
            val secondaryPlayer = viewModel.secondaryPlayer
            secondaryPlayer?.seekTo(player.currentPosition)
        }

        val stillPlaying = player.isPlaying
        // The loop ends when the primary player pauses; PlayerEventListener launches a fresh run
        // when playback starts again.
        if (!stillPlaying) break

        delay(150L)
    }
}
