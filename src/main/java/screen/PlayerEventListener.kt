/*
 * Reacts to ExoPlayer events for the video preview, acting on three of them: playing-state
 * changes, the ready state and player errors, while every other callback is empty. When playback
 * starts it replaces the view model's playJob with a new position-sync coroutine, and it posts a
 * PlaybackStateEvent for each change. The first ready state that finds isLoading false seeks to
 * the stored position, reads the duration if still unknown and launches thumbnail list building.
 * The isLoading flag is the state that keeps this setup from repeating.
 */
package screen

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import events.PlaybackStateEvent
import app.util2.launchInScope
import app.util2.launchInScopeFourth
import app.viewmodel.showError

class PlayerEventListener(
    private val viewModel: VideoPreviewViewModel
) : Player.Listener {
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onCues(cues: List<Cue>) {

    }

    override fun onCues(cueGroup: CueGroup) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        with(viewModel) {
            if (isPlaying) {
                // The old sync loop is cancelled before a new one is launched, so repeated play
                // events do not stack several loops that each seek the secondary player.
                playJob?.cancel()
                playJob = viewModel.launchInScopeFourth { playbackPositionSyncCoroutine(viewModel) }
            }
            // Posted for both true and false, after any new sync job has been launched.
            postEvent(PlaybackStateEvent(isPlaying))
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                with(viewModel) {
                    // isLoading works as a once-only guard here: it is set true at the end of this
                    // block, so the seek made just below and any later return to STATE_READY do
                    // not run the setup again.
                    if (!isLoading.value) {
                        seekTo(positionValue)
                        // A zero durationMs means the duration has not been read yet;
                        // thumbnailListCoroutine divides durationMs by the item count, so it must
                        // be set before that job is launched.
                        if (durationMs == 0L) {
                            val player = primaryPlayer
                            // With no primary player the duration stays 0, and the thumbnail job
                            // still launches, so every frame position becomes 0.
                            durationMs = if (player != null) player.duration else 0L
                            viewModel.launchInScope { thumbnailListCoroutine(viewModel) }
                        }
                        isLoading.value = true
                    }
                }
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onPlayerError(error: PlaybackException) {
        // Playback errors go through the same showError path that ErrorHandlerReference uses.
        viewModel.showError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onVolumeChanged(volume: Float) {

    }
}
