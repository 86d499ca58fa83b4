/*
 * Keeps a creator card's cover image in step with playback. The cover becomes invisible when the
 * player reaches the ready state, is removed from layout once the first video frame renders, and
 * is shown for every other state. CreatorViewHolder creates one instance per card and registers it
 * with the feed player when a video is attached. Every other listener callback does nothing. The
 * extension properties at the end give the card's binding fields the names the holder uses.
 */
package app.cleanup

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

class PlaybackStateListener(private val owner: CreatorViewHolder) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_READY hides the cover, and INVISIBLE keeps its space in the layout. Idle,
        // buffering or ended set it back to VISIBLE, so a card that rebuffers or finishes shows
        // the still image again.
        owner.binding.ivHolder.visibility =
            if (playbackState == Player.STATE_READY) View.INVISIBLE else View.VISIBLE
    }

    override fun onRenderedFirstFrame() {
        // GONE removes the cover after the first frame, but a later state change still overrides
        // this; for example, buffering resets it to VISIBLE.
        owner.binding.ivHolder.visibility = View.GONE
    }
    override fun onEvents(player: Player, events: Player.Events) { }
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }
    override fun onCues(cueGroup: CueGroup) { }
    override fun onCues(cues: List<Cue>) { }
    override fun onIsLoadingChanged(isLoading: Boolean) { }
    override fun onIsPlayingChanged(isPlaying: Boolean) { }
    override fun onLoadingChanged(isLoading: Boolean) { }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }
    override fun onMetadata(metadata: Metadata) { }
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }
    override fun onPlayerError(error: PlaybackException) { }
    override fun onPlayerErrorChanged(error: PlaybackException?) { }
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { }
    override fun onPositionDiscontinuity(reason: Int) { }
    override fun onRepeatModeChanged(repeatMode: Int) { }
    fun onSeekProcessed() { }
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { }
    override fun onTimelineChanged(timeline: Timeline, reason: Int) { }
    override fun onTracksChanged(tracks: Tracks) { }
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) { }
    override fun onVideoSizeChanged(videoSize: VideoSize) { }
    override fun onVolumeChanged(volume: Float) { }
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }
    override fun onSurfaceSizeChanged(width: Int, height: Int) { }
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }
}

/** The item_creator card's views under the names its holder uses: the video cover, the avatar and the follow button. */
val app.binding.BaseVideoCardBinding.ivHolder: android.widget.ImageView get() = playIcon
/**
 * The avatar that bind loads with the profile image and a default placeholder is the binding's
 * thumbnail view.
 */
val app.binding.BaseVideoCardBinding.ivAvatar: io.ixteto.ui.customview.CustomShapeableImageView get() = thumbnail
/**
 * The follow click handler set in the holder's init is attached to the binding's currentTime view
 * through this name.
 */
val app.binding.BaseVideoCardBinding.tvFollow: android.widget.TextView get() = currentTime
