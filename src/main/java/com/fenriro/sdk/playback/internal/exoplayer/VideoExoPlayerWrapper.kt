/*
 * Plays a list of clipped video ranges back to back through one ExoPlayer, whose frames go into an
 * external GL texture through a SurfaceTexture and reach a video frame listener together with
 * per-media decode parameters. Music effects and per-range additional audio tracks run in two
 * separate MusicEffectChoreographer instances, which are started, stopped, seeked and restarted
 * alongside the video. Speed effects are checked again on every decoded frame against the current
 * window and position. init must run before putVideoRanges, because putVideoRanges hooks the frame
 * callback onto the SurfaceTexture that init creates and sets media on the player that init
 * builds; release tears both down.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Size
import android.view.Surface


import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.internal.PlayerAudioFrameListener
import com.fenriro.sdk.playback.internal.PlayerVideoFrameListener
import com.fenriro.sdk.playback.internal.PlayerWrapper
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.domain.calculateDuration
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.ext.DurationHelper
import com.fenriro.sdk.ve.media.DecodeParams
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS
import com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize

import java.io.IOException

import kotlin.math.abs
import kotlin.math.min

/**
 * Keeps its state in plain mutable fields; the video state outlives player re-creation in init, so
 * volume, play intent and draw size are applied again to each new player.
 */
internal class VideoExoPlayerWrapper(
    private val context: Context,
    private val durationHelper: DurationHelper
) : PlayerWrapper {

    companion object {
        private const val TAG = "VideoExoPlayerWrapper"

        /**
         * Passed to setBufferDurationsMs as the minimum buffer, and also as the buffer needed to
         * start and to restart after a rebuffer; the maximum buffer is 10000 ms.
         */
        private const val MIN_BUFFER_PLAYER_DURATION_MS = 5000
        private const val MAX_BUFFER_PLAYER_DURATION_MS = 10000
    }

    private var surfaceTexture: SurfaceTexture? = null
    private var videoPlayer: ExoPlayer? = null
    private var videoSurface: Surface? = null
    private var musicPlayer: MusicEffectChoreographer? = null
    private var additionalAudioSourcesPlayer: MusicEffectChoreographer? = null

    private var listener: PlayerWrapper.Listener? = null
    private var playerFrameListener: PlayerVideoFrameListener? = null

    /**
     * Stays at 0, which is muted, until setVideoVolume is called; init applies it to every new
     * player.
     */
    private var videoVolume: Float = 0f
    /**
     * Play intent rather than actual player state; init and putVideoRanges apply it again as
     * playWhenReady, and it decides whether audio players are started.
     */
    private var isVideoPlaying: Boolean = false
    /**
     * GL external texture id behind surfaceTexture; it is 0 until init, and init and release
     * delete it.
     */
    private var tex: Int = 0

    /**
     * Index i matches ExoPlayer window i of the concatenated source built by prepareMediaSource,
     * so a window index maps directly to its range.
     */
    private val videoRanges: MutableList<VideoRecordRange> = arrayListOf()

    private val musicEffects: MutableList<MusicEffect> = arrayListOf()

    private var currentWindow: Int = -1

    /**
     * Used as the SurfaceTexture buffer size and copied into every cached DecodeParams.
     */
    private var drawSize: Size = Size(720, 1280)

    /**
     * Cache keyed by media id, so a file's format is read with MediaExtractor only once; entries
     * are changed in place when the draw size changes.
     */
    private val decodeParamsMap: MutableMap<ParcelUuid, DecodeParams> = mutableMapOf()

    /**
     * Last speed pushed to the player; applySpeed compares against it to skip small changes.
     */
    private var playerSpeed: Float = 1f
    private var isSpeedEffectsEnabled = true
    private var speedEffects: Iterable<SpeedTimedEffect> = emptyList()

    /**
     * Runs on the Looper that putVideoRanges was called on; updateTexImage latches the newest
     * decoded frame into tex before it is wrapped, and speed is updated before each frame is
     * delivered.
     */
    private val onSurfaceFrameAvailable: SurfaceTexture.OnFrameAvailableListener =
        SurfaceTexture.OnFrameAvailableListener { texture ->
            texture.updateTexImage()
            val currentFrame = try {
                val rgb =
                    PlayerVideoFrameListener.Frame.Rgb(tex, decodeParams)
                rgb
            } catch (e: RuntimeException) {
                // without decode params for the current range the frame is reported as null
                e.message
                null
            }
            applySpeed()
            playerFrameListener?.onVideoFrameReceived(currentFrame)
        }
    /**
     * Only the video player and the additional audio player get the speed; the music player keeps
     * its own.
     */
    private fun applySpeed() {
        if (!isSpeedEffectsEnabled) {
            if (playerSpeed != 1f) {
                playerSpeed = 1f
                videoPlayer?.playbackParameters = PlaybackParameters(playerSpeed)
                additionalAudioSourcesPlayer?.setSpeed(playerSpeed)
            }
            return
        }
        // With no player there is no position, so the speed stays unchanged.
        val timeBundle = currentTimeBundle ?: return

        var currentSpeed = 1F
        // When several effects contain the position, the last one in iteration order wins; with
        // none, the speed is 1.
        speedEffects.forEach { effect ->
            if (effect.isIncludesIn(timeBundle)) {
                currentSpeed = effect.speedValue
            }
        }

        // Changes in speed can be considered only if the difference is significant
        if (abs(currentSpeed - playerSpeed) > 0.1F) {
            // For example, going from 1.0 to 1.05 (a difference of 0.05) is ignored, while going
            // to 2.0 is applied.
            playerSpeed = currentSpeed
            videoPlayer?.playbackParameters = PlaybackParameters(playerSpeed)
            additionalAudioSourcesPlayer?.setSpeed(playerSpeed)
        }
    }

    /**
     * Refreshes the cache through calculateDecodeParams on every read; throws
     * IllegalArgumentException without a current range, and getValue throws NoSuchElementException
     * when no format could be read for the media.
     */
    private val decodeParams: DecodeParams
        get() {
            val videoRecordRange = currentVideoRecordRange
                ?: throw IllegalArgumentException("Required value was null.")

            calculateDecodeParams()

            return decodeParamsMap.getValue(videoRecordRange.mediaId)
        }

    /**
     * Null without a player; the position is capped at the current range's playToMs, or at 0 when
     * the window has no range, so a position of 7200 with playToMs 7000 gives 7000.
     */
    override val currentTimeBundle: TimeBundle?
        get() {
            val positionMs = videoPlayer?.let { player ->
                return@let TimeBundle(
                    player.currentWindowIndex,
                    min(
                        player.currentPosition,
                        videoRanges.getOrNull(player.currentWindowIndex)?.playToMs ?: 0L
                    ).toInt()
                )
            }
            return positionMs
        }

    /**
     * Null when there is no player or the window index is outside videoRanges.
     */
    override val currentVideoRecordRange: VideoRecordRange?
        get() = videoPlayer?.let { player ->
            return@let videoRanges.getOrNull(player.currentWindowIndex)
        }

    /**
     * Built once on first use and shared by every player that init creates.
     */
    private val loadControl by lazy(LazyThreadSafetyMode.NONE) {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                MIN_BUFFER_PLAYER_DURATION_MS,
                MAX_BUFFER_PLAYER_DURATION_MS,
                MIN_BUFFER_PLAYER_DURATION_MS,
                MIN_BUFFER_PLAYER_DURATION_MS
            )
            .setTargetBufferBytes(DEFAULT_TARGET_BUFFER_BYTES)
            .setPrioritizeTimeOverSizeThresholds(DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS)
            .build()
    }

    /**
     * Only discontinuity, error and playback-state callbacks drive behaviour; the rest are empty.
     */
    private val playerListener = object : Player.Listener {

        override fun onEvents(player: Player, events: Player.Events) {}

        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // An automatic transition into window 0 happens when REPEAT_MODE_ALL wraps the list,
            // so both audio players restart to stay aligned with the video.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && newPosition.windowIndex == 0) {
                musicPlayer?.restart()
                additionalAudioSourcesPlayer?.restart()
            }
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

        override fun onAudioSessionIdChanged(audioSessionId: Int) {}

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

        override fun onVolumeChanged(volume: Float) {}

        override fun onDeviceInfoChanged(p0: DeviceInfo) {}

        override fun onDeviceVolumeChanged(p0: Int, p1: Boolean) {}

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onRenderedFirstFrame() {
        }

        // The error is reported to the listener first, and only then is the player stopped.
        override fun onPlayerError(error: PlaybackException) {
            listener?.onError(error.mapToPlaybackError())
            videoPlayer?.stop()
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onTracksChanged(tracks: Tracks) {}

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

        override fun onPlayerErrorChanged(p0: PlaybackException?) {
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> {}
                Player.STATE_BUFFERING -> {}
                Player.STATE_READY -> {}
                // At the end, both audio players are told the video stopped so they do not keep
                // playing past it.
                Player.STATE_ENDED -> {
                    musicPlayer?.videoHasStopped()
                    additionalAudioSourcesPlayer?.videoHasStopped()
                }
            }

            // IDLE is not reported, READY is reported as PLAYING even when playWhenReady is false,
            // and any unknown state counts as LOADING.
            when (state) {
                Player.STATE_IDLE -> null
                Player.STATE_BUFFERING -> PlayerState.LOADING
                Player.STATE_READY -> PlayerState.PLAYING
                Player.STATE_ENDED -> PlayerState.FINISHED
                else -> PlayerState.LOADING
            }?.let { state -> listener?.onStateChanged(state) }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

        override fun onMetadata(p0: Metadata) {}

        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
        }

        override fun onMediaMetadataChanged(p0: MediaMetadata) {}

        override fun onMaxSeekToPreviousPositionChanged(p0: Long) {}
        override fun onSeekForwardIncrementChanged(p0: Long) {}
        override fun onSeekBackIncrementChanged(p0: Long) {}
        override fun onPlaylistMetadataChanged(p0: MediaMetadata) {}
        override fun onVideoSizeChanged(videoSize: VideoSize) {}

        override fun onCues(cueGroup: CueGroup) {
        }
    }

    /**
     * Throws IllegalArgumentException if an audio listener is given. Calling it again releases the
     * previous player and GL objects. No media is set here, and the frame callback is only
     * attached by putVideoRanges.
     */
    override fun init(
        videoListener: PlayerVideoFrameListener,
        listener: PlayerAudioFrameListener?
    ) {
        require(listener == null) { "Audio listener is not supported" }
        playerFrameListener = videoListener

        // Cleanup previous player and gl objects if any
        videoPlayer?.release()
        surfaceTexture?.release()
        videoSurface?.release()
        BnBGLUtils.deleteTextures(tex)

        // Prepare gl objects
        tex = BnBGLUtils.createExternalTextureObject()
        surfaceTexture = SurfaceTexture(tex).apply {
            // The default buffer size sets the size of frames the player writes into the texture.
            setDefaultBufferSize(drawSize.width, drawSize.height)
        }
        videoSurface = Surface(surfaceTexture)

        // Prepare player
        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        videoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context).apply {
            setEnableDecoderFallback(true)
        })
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
            .apply {
                // Starts from a stopped player at position 0, looping by default, with the saved
                // volume and play intent.
                stop()
                repeatMode = Player.REPEAT_MODE_ALL
                setVideoSurface(videoSurface)
                volume = videoVolume
                addListener(playerListener)
                playWhenReady = isVideoPlaying
                seekTo(0L)
            }
    }

    /**
     * The IDLE state is reported only when a player exists, but the audio players are stopped
     * either way.
     */
    override fun pause() {
        videoPlayer?.let { player ->
            player.setPlayWhenReady(false)
            isVideoPlaying = false
            listener?.onStateChanged(PlayerState.IDLE)
        }
        musicPlayer?.videoHasStopped()
        additionalAudioSourcesPlayer?.videoHasStopped()
    }

    /**
     * Does nothing without a player; audio players are started at the absolute position across all
     * ranges, not at the position within the window.
     */
    override fun play(loop: Boolean) {
        videoPlayer?.let { player ->
            player.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            player.setPlayWhenReady(true)
            isVideoPlaying = true
            musicPlayer?.videoHasStarted(currentPlayerPosition)
            additionalAudioSourcesPlayer?.videoHasStarted(currentPlayerPosition)
        }
    }

    /**
     * Clearing music effects goes through setMusicEffects, which keeps the music choreographer but
     * empties it; onReleased is called at once, on the calling thread.
     */
    override fun release(onReleased: () -> Unit) {
        videoPlayer?.let { it.release() }
        setMusicEffects(emptyList())
        videoPlayer = null
        BnBGLUtils.deleteTextures(tex)
        surfaceTexture?.let {
            it.release()
        }
        surfaceTexture = null
        videoSurface?.let {
            it.release()
        }
        videoSurface = null
        onReleased()
    }

    /**
     * The video seeks by window and local time, while the audio players seek by the absolute
     * position that durationHelper derives from the same bundle.
     */
    override fun seekTo(timeBundle: TimeBundle) {
        videoPlayer?.seekTo(timeBundle.window, timeBundle.time.toLong())
        additionalAudioSourcesPlayer?.seekTo(durationHelper.getPositionMsFromTimeBundle(timeBundle).toLong())
        musicPlayer?.seekTo(durationHelper.getPositionMsFromTimeBundle(timeBundle).toLong())
    }

    override fun rewind() {
        videoPlayer?.seekTo(0, 0L)
        musicPlayer?.restart()
        additionalAudioSourcesPlayer?.restart()
    }

    /**
     * Must run on a thread with a Looper, or requireNotNull throws IllegalArgumentException. Speed
     * is reset to 1 until the next frame applies effects again, and durationHelper gets the new
     * ranges first so later seeks and audio offsets use them. Returns one playFromMs..playToMs
     * range per input range.
     */
    override fun putVideoRanges(
        videoRanges: List<VideoRecordRange>,
        seekPosition: TimeBundle?
    ): List<LongRange> {

        playerSpeed = 1F
        videoPlayer?.playbackParameters = PlaybackParameters(playerSpeed)

        durationHelper.setVideoRanges(videoRanges)

        surfaceTexture?.setOnFrameAvailableListener(
            onSurfaceFrameAvailable,
            Handler(requireNotNull(Looper.myLooper()))
        )

        this.videoRanges.clear()
        this.videoRanges.addAll(videoRanges)

        videoPlayer?.let { player ->

            // Reset the position if playback has already reached the end of the new ranges.
            val hasPlaybackFinished = currentPlayerPosition >= videoRanges.calculateDuration()
            // currentPlayerPosition is computed against the already replaced ranges; for example,
            // an absolute position of 12000 against a new total of 10000 makes setMediaSource
            // reset to the start, otherwise the position is kept.
            val mediaSource = prepareMediaSource(videoRanges)
            player.setMediaSource(mediaSource, hasPlaybackFinished)

            // Resume playback if set.
            player.playWhenReady = isVideoPlaying
        }

        // Additional audio is rebuilt on every call so its offsets follow the new ranges.
        setupAdditionalAudioSources()

        additionalAudioSourcesPlayer?.setSpeed(playerSpeed)

        // In case we are playing the video, force the player to start
        // so that audio ranges are synchronized with it.
        if ((additionalAudioSourcesPlayer != null) && isVideoPlaying) {
            additionalAudioSourcesPlayer?.videoHasStarted(currentPlayerPosition)
        }
        musicPlayer?.let { player ->
            // In case the video is playing, force the player to start
            // so that music ranges are synchronized with it.
            if (videoPlayer?.isPlaying == true) {
                player.videoHasStarted(currentPlayerPosition)
            }
        }

        // Seeking last moves the video and both freshly set up audio players together.
        if (seekPosition != null) {
            seekTo(seekPosition)
        }

        return videoRanges.map { LongRange(it.playFromMs, it.playToMs) }
    }

    override fun setVideoVolume(volumeValue: Float) {
        // Out-of-range values are clamped, so 1.5 becomes 1; the value is stored for players
        // created later by init.
        val volume = volumeValue.coerceIn(0f, 1f)
        videoPlayer?.setVolume(volume)
        this.videoVolume = volume
    }

    /**
     * Only the current range's cached params are updated here; other ranges pick up the new size
     * through the decodeParams getter when they become current.
     */
    override fun setDrawSize(size: Size) {
        drawSize = size
        surfaceTexture?.setDefaultBufferSize(size.width, drawSize.height)
        calculateDecodeParams()
    }

    /**
     * Applied at once and then again on every frame as the position moves across effect bounds.
     */
    override fun setSpeed(speedEffects: Iterable<SpeedTimedEffect>) {
        this.speedEffects = speedEffects
        applySpeed()
    }

    override fun setSpeedEnabled(isSpeedEffectsEnabled: Boolean) {
        this.isSpeedEffectsEnabled = isSpeedEffectsEnabled
        applySpeed()
    }

    /**
     * The music choreographer is created on the first call and reused afterwards; it starts at the
     * current absolute position only when there are effects and playback is intended.
     */
    override fun setMusicEffects(effects: List<MusicEffect>) {
        this.musicEffects.clear()
        this.musicEffects.addAll(effects)

        musicPlayer?.setupWithMusicEffectList(this.musicEffects)
            ?: MusicEffectChoreographer(context).let {
                it.setupWithMusicEffectList(this.musicEffects)
                musicPlayer = it
            }

        if (musicEffects.isNotEmpty() && isVideoPlaying) {
            musicPlayer?.videoHasStarted(currentPlayerPosition)
        }
    }

    override fun setListener(listener: PlayerWrapper.Listener) {
        this.listener = listener
    }

    /**
     * Copy draw size and draw params to the saved decode params of the current [VideoRecordRange]
     * or calculate and save decode params from the media format of its source
     */
    private fun calculateDecodeParams(
    ) {
        currentVideoRecordRange?.let { videoRecordRange ->
            decodeParamsMap[videoRecordRange.mediaId]?.run {
                drawSize = this@VideoExoPlayerWrapper.drawSize
                drawParams = videoRecordRange.drawParams

                applyExternalRotate(videoRecordRange.rotation.angle)

                return@calculateDecodeParams
            }

            // When no video track or file can be read, nothing is stored, so the next call tries
            // extraction again.
            getMediaFormat(
                uri = videoRecordRange.sourceUri,
                context = context
            )?.let { mediaFormat ->
                decodeParamsMap[videoRecordRange.mediaId] = DecodeParams(
                    mediaFormat,
                    videoRecordRange.drawParams,
                    drawSize
                ).apply {
                    applyExternalRotate(videoRecordRange.rotation.angle)
                }
            }
        }
    }

    /**
     * Absolute position in ms: the duration of all ranges before the current window plus the
     * position in it; for example, if calculateDuration gives 7000 for the first two ranges and
     * window 2 is at 500, the result is 7500. It is 0 without a player.
     */
    private val currentPlayerPosition: Long
        get() = videoPlayer?.let { player ->
            return@let videoRanges.take(player.currentWindowIndex).calculateDuration() +
                    player.currentPosition
        } ?: 0L

    /**
     * Forwards the window index to both audio players; the window stored is the player's own, or 0
     * without a player.
     */
    override fun updatePlayerPosition(windowIndex: Int, positionOffset: Int) {
        musicPlayer?.updatePlayerPosition(windowIndex)
        additionalAudioSourcesPlayer?.updatePlayerPosition(windowIndex)

        currentWindow = videoPlayer?.currentWindowIndex ?: 0
    }

    /**
     * Returns the format of the first track whose MIME starts with mimePrefix, or null on
     * IOException or when no track matches; a missing MIME counts as an empty string, so it never
     * matches. The extractor is released on every path.
     */
    private fun getMediaFormat(uri: Uri, context: Context, mimePrefix: String = "video/"): MediaFormat? {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(context, uri, null)
            0.until(extractor.trackCount)
                .find {
                    val mime = extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME) ?: ""
                    mime.startsWith(mimePrefix)
                }?.let(extractor::getTrackFormat)
        } catch (e: IOException) {
            null
        } finally {
            extractor.release()
        }
    }

    /**
     * Builds one clipped progressive source per range, in list order, so window i plays range i
     * from playFromMs to playToMs.
     */
    private fun prepareMediaSource(videoRanges: List<VideoRecordRange>): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory: MediaSource.Factory =
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)

        val concatenatingMediaSource = ConcatenatingMediaSource()
        videoRanges.forEach { range ->
            val clippingSpec = MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(range.playFromMs)
                .setEndPositionMs(range.playToMs)
                .build()

            val mediaItem = MediaItem.Builder()
                .setUri(range.sourceUri)
                .setClippingConfiguration(clippingSpec)
                .build()

            val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
            concatenatingMediaSource.addMediaSource(mediaSource)
        }

        return concatenatingMediaSource
    }

    /**
     * Ranges whose additionalAudioSourceUri equals Uri.EMPTY are skipped; each source is placed at
     * its range's absolute start through calculateDurationTillWindow. An empty list is still
     * handed to the choreographer, which clears it.
     */
    private fun setupAdditionalAudioSources() {
        val audioEffectList = videoRanges.mapIndexedNotNull { index, range ->
            // We only add the ones defined in the range.
            if (range.additionalAudioSourceUri != Uri.EMPTY) {
                ExoPlayerAdditionalAudioSource(
                    range.mediaId,
                    range.additionalAudioSourceUri,
                    range.playFromMs,
                    range.providePlaybackDurationMs(),
                    durationHelper.calculateDurationTillWindow(index).toLong(),
                    range.additionalAudioSourceVolume
                )
            } else {
                null
            }
        }

        additionalAudioSourcesPlayer?.setupWithMusicEffectList(audioEffectList)
            ?: MusicEffectChoreographer(context).let {
                it.setupWithMusicEffectList(audioEffectList)
                additionalAudioSourcesPlayer = it
            }
    }

    /**
     * False when there is no player.
     */
    override val isPlaying: Boolean
        get() = videoPlayer?.isPlaying() ?: false

    /**
     * Compares the absolute position with the total duration from durationHelper; false without a
     * player.
     */
    override val isEnded: Boolean
        get() {
            val currentTimeBundle = currentTimeBundle
            return currentTimeBundle?.let { bundle ->
                durationHelper.getTotalPositionFromWindowPosition(bundle.window, bundle.time) >= durationHelper.totalDuration
            } ?: false
        }
}
