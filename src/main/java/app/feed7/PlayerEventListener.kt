/*
 * Turns player callbacks into updates on a FeedItemViewHolder. It reports watch progress through
 * reportVideoProgress and switches the loading animation, progress bar and placeholder image as
 * playback changes. Progress is reported when playback stops running and when the player moves on
 * to the next item by itself. Each time the player becomes ready, it reports -1. Only these
 * callbacks and onRenderedFirstFrame act; every other override is empty. The holder's binding,
 * feed and playerRef are read fresh on each event.
 */
package app.feed7

import android.view.View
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
import lz.f0_2

class PlayerEventListener(private val fragment: FeedItemViewHolder) : Player.Listener {

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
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
        // Only a stop is reported; resuming play sends nothing.
        if (isPlaying) return

        // With no player or a position of 0, nothing is reported; otherwise a pause at 7250 ms
        // reports 7250. toInt keeps only the low 32 bits of the Long position.
        val currentPosition = fragment.playerRef?.get()?.currentPosition?.toInt() ?: 0
        if (currentPosition != 0) fragment.reportVideoProgress(currentPosition)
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
        // 3 is the ready state: hide the loading animation
        if (state == 3) {
            // -1 is passed instead of a position whenever the ready state arrives, including after
            // each rebuffer.
            fragment.reportVideoProgress(-1)

            val videoRunningTime = fragment.feed.videoRunningTime
            val videoFeedBindingBase = fragment.binding
            // Only feeds with videoRunningTime of at least 15000 show progressBar. Shorter
            // ones skip that call.
            if (videoRunningTime >= 15000) {
                // When this is skipped, the bar keeps whatever visibility the last non-ready state
                // left, so a 12000 ms feed that was buffering keeps it invisible.
                com.bumptech.glide.ViewHelpers.show(videoFeedBindingBase.progressBar)
            }

            com.bumptech.glide.ViewHelpers.invisible(videoFeedBindingBase.lottieLoading)
            // The animation is cancelled as well as hidden, so it stops running while out of
            // sight.
            videoFeedBindingBase.lottieLoading.cancelAnimation()
        } else {
            // Every other state (idle 1, buffering 2, ended 4) calls invisible on progressBar and resets
            // lottieLoading to frame 0 before show and playFromStart.
            val videoFeedBindingBase = fragment.binding
            com.bumptech.glide.ViewHelpers.invisible(videoFeedBindingBase.progressBar)
            videoFeedBindingBase.lottieLoading.setFrame(0)
            com.bumptech.glide.ViewHelpers.show(videoFeedBindingBase.lottieLoading)
            f0_2.playFromStart(videoFeedBindingBase.lottieLoading)
        }
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
        // ivHolder leaves the layout once the video has drawn its first frame.
        fragment.binding.ivHolder.setVisibility(View.GONE)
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

    override fun onCues(cues: List<Cue>) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // reason 0: playback moved on to the next item by itself
        if (reason == 0) {
            // positionMs is the point the finished item reached, so an item ending at 30000 ms
            // reports 30000.
            fragment.reportVideoProgress(oldPosition.positionMs.toInt())
        }
    }
}
