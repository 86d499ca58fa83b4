/*
 * Implements PlayerWrapper by driving a video player and a music player that share one
 * AVPlayerAudioToVideoSync, with RangeDurationHelper giving each range's position on the timeline.
 * putVideoRanges sends new ranges to the duration helper, the sync, the music sources and the
 * video player, in that order. Music sources are the music effects plus audio built from each
 * range's media and optional additional audio. Speed effects go to music, sync and video, and
 * video speed is computed again on every received frame. init must run before anything that
 * touches the players, because their notNull delegates throw until assigned.
 */
package com.fenriro.sdk.playback.internal.avplayer

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import android.util.Size
import com.fenriro.sdk.core.effects.FadeEffect
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.internal.PlayerAudioFrameListener
import com.fenriro.sdk.playback.internal.PlayerVideoFrameListener
import com.fenriro.sdk.playback.internal.PlayerWrapper
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputProvider
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerMusic
import com.fenriro.sdk.playback.internal.avplayer.sync.AVPlayerAudioToVideoSync
import com.fenriro.sdk.playback.internal.avplayer.sync.AVPlayerSync
import com.fenriro.sdk.playback.internal.avplayer.video.AVPlayerVideo
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.MediaPositionExtractor
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

internal class AVPlayerWrapper(
    private val context: Context,
    private val videoDecoderFactory: VideoDecoderFactory,
    private val audioOutputProvider: AVPlayerAudioOutputProvider
) : PlayerWrapper {

    /**
     * Copies sync state into currentPlayerState, which isEnded reads, before forwarding it. A sync
     * restart seeks back to window 0, time 0.
     */
    private val syncListener: AVPlayerSync.Listener = object : AVPlayerSync.Listener {
        override fun onPlayerStateChanged(state: PlayerState) {
            currentPlayerState = state
            listener?.onStateChanged(state)
        }

        override fun onRestarted() {
            rewind()
        }
    }

    /**
     * Shared with the sync. getVideoAudioSources reads its positions by index, so setVideoRanges
     * must be called on it before audio sources are built.
     */
    private val durationHelper: RangeDurationHelper = RangeDurationHelper(context)
    private val sync: AVPlayerAudioToVideoSync = AVPlayerAudioToVideoSync(syncListener, durationHelper)
    /**
     * Reading either player before init throws IllegalStateException.
     */
    private var videoPlayer by Delegates.notNull<AVPlayerVideo>()
    private var musicPlayer by Delegates.notNull<AVPlayerMusic>()
    private var currentPlayerState: PlayerState = PlayerState.IDLE
    var videoRanges: List<VideoRecordRange> = emptyList()
        private set
    private var videoAudios: List<AVPlayerMusic.AudioSource> = emptyList()
    private var musicEffects: List<AVPlayerMusic.AudioSource> = emptyList()
    private var videoVolume: Float = 1f
    /**
     * The requested play state. It is applied to the players again after init, after a range
     * change and after a seek.
     */
    private var isMediaPlaying: Boolean = false
    private var frameListener: PlayerVideoFrameListener? = null
    private var audioListener: PlayerAudioFrameListener? = null
    private var listener: PlayerWrapper.Listener? = null
    private var isSpeedEffectsEnabled = true
    private var speedEffects: Iterable<SpeedTimedEffect> = emptyList()
    /**
     * Passed to the video player at init. setDrawSize writes to the video player, so it also needs
     * init first.
     */
    private var drawSize: Size = Size(720, 1280)

    private val videoPlayerListener: AVPlayerVideo.Listener = object : AVPlayerVideo.Listener {
        override fun onError(error: PlaybackError) {
            listener?.onError(error)
        }
    }

    private val internalFrameListener: PlayerVideoFrameListener = object : PlayerVideoFrameListener {
        override fun onBeginVideoFrameReceive() {
            frameListener?.onBeginVideoFrameReceive()
        }

        // Speed is chosen per frame, so it follows whichever effect covers the current position.
        override fun onVideoFrameReceived(frame: PlayerVideoFrameListener.Frame?) {
            updateVideoSpeed()
            frameListener?.onVideoFrameReceived(frame)
        }
    }

    private fun updateMusicPlayerSources() {
        // Music effects come first, followed by the audio of the video ranges.
        musicPlayer.audios = musicEffects + videoAudios
    }

    /**
     * Each range gives zero, one or two sources, and the list is then flattened. A source is
     * dropped when createVideoAudioSource returns null.
     */
    private fun getVideoAudioSources(videos: List<VideoRecordRange>): List<AVPlayerMusic.AudioSource> {
        var startUs = 0L
        return videos.mapIndexed { index, videoRecordRange ->
            val range = durationHelper.getPosition(index)
            val srcAudio = videoRecordRange.let { rec ->
                val audio = createVideoAudioSource(
                    rec.sourceUri,
                    rec.mediaId,
                    range.startUs,
                    range.endUs,
                    startUs,
                    videoVolume
                )
                var additionalSource: AVPlayerMusic.AudioSource? = null
                if (rec.additionalAudioSourceUri != Uri.EMPTY) {
                    val audioUri = rec.additionalAudioSourceUri
                    // A name-based UUID from the URI and mediaId, so the same pair gets the same
                    // id every time the sources are rebuilt.
                    val generatedKey = "${rec.additionalAudioSourceUri}_${rec.mediaId}"
                    val uuid = UUID.nameUUIDFromBytes(generatedKey.toByteArray())
                    additionalSource = createVideoAudioSource(
                        audioUri,
                        ParcelUuid(uuid),
                        range.startUs,
                        range.endUs,
                        startUs,
                        rec.additionalAudioSourceVolume
                    )
                }
                listOfNotNull(audio, additionalSource)
            }
            // The running offset is added in milliseconds. A range of 0..2_000_000 us adds 2000,
            // so the next range's audio starts at 2000 ms on the timeline.
            startUs += CoreTimeUtils.micro2milli(range.endUs - range.startUs)
            srcAudio
        }.flatten()
    }

    /**
     * Any exception, including one from the extractor, makes this return null. Example: startUs 0,
     * extracted start 500_000, endUs 3_000_000, extracted end 10_000_000 gives startMs 500,
     * durationMs 2500 and a timeline start of offsetStart + 500.
     */
    private fun createVideoAudioSource(
        uri: Uri,
        uuid: ParcelUuid,
        startUs: Long,
        endUs: Long,
        offsetStart: Long,
        volume: Float
    ) = runCatching {
        val ex = MediaPositionExtractor(context, uri, false)
        // realEndUs holds a duration, not an end: the range length after the clamped start, with
        // the end capped by the extracted end position.
        val (realStartUs, realEndUs) = try {
            val clampedStartUs = max(startUs, ex.extractStartPositionMicroSec(Long.MIN_VALUE))
            clampedStartUs to (min(endUs, ex.extractEndPositionMicroSec(Long.MAX_VALUE)) - clampedStartUs)
        } finally {
            // Closes the extractor even when extraction throws. The exception then reaches
            // runCatching.
            ex.close()
        }

        val startMs = CoreTimeUtils.micro2milli(realStartUs)
        val durationMs = CoreTimeUtils.micro2milli(realEndUs)
        val offsetStartMs = offsetStart + CoreTimeUtils.micro2milli(realStartUs - startUs)

        AVPlayerMusic.AudioSource(
            uuid = uuid,
            playUri = uri,
            startOnSourceMs = startMs,
            effectDurationMs = durationMs,
            startOnTimelineMs = offsetStartMs,
            volume = volume,
            fadeEffect = FadeEffect.EMPTY,
            isSpeedAffected = true
        )
    }.getOrNull()

    private fun updateMusicSpeed() {
        // When disabled, an empty list is sent but the stored effects are kept, so enabling again
        // restores them.
        musicPlayer.setSpeedEffects(if (isSpeedEffectsEnabled) speedEffects else emptyList())
    }

    private fun updateSyncSpeed() {
        sync.setSpeedEffects(if (isSpeedEffectsEnabled) speedEffects else emptyList())
    }

    private fun updateVideoSpeed() {
        if (!isSpeedEffectsEnabled) {
            videoPlayer.speed = 1f
            return
        }

        // Every effect that includes the current bundle overwrites the result, so the last match
        // in iteration order wins. With no match the speed is 1f.
        val speed = currentTimeBundle
            .let { timeBundle ->
                var resultSpeed = 1f
                speedEffects.forEach { effect ->
                    if (effect.isIncludesIn(timeBundle)) {
                        resultSpeed = effect.speedValue
                    }
                }
                resultSpeed
            }

        videoPlayer.speed = speed
    }

    /**
     * Helper positions converted from microseconds to milliseconds, one range per video range.
     */
    private val resultRangeDurations: List<LongRange>
        get() = durationHelper.videoPositions.map { value ->
            LongRange(
                CoreTimeUtils.micro2milli(value.startUs),
                CoreTimeUtils.micro2milli(value.endUs)
            )
        }

    override val currentTimeBundle: TimeBundle get() {
        return TimeBundle(window = sync.currentWindow, time = sync.currentPositionMs)
    }

    override val currentVideoRecordRange: VideoRecordRange? get() {
        // Null when the sync window is not a valid index, for example when there are no ranges.
        return videoRanges.getOrNull(sync.currentWindow)
    }

    /**
     * Builds both players around the shared sync. The video player starts with repeat on and the
     * current play state.
     */
    override fun init(videoListener: PlayerVideoFrameListener, audioListener: PlayerAudioFrameListener?) {
        frameListener = videoListener
        this.audioListener = audioListener
        musicPlayer = AVPlayerMusic(context, audioListener, sync, audioOutputProvider)
        videoPlayer = AVPlayerVideo(
            context = context,
            frameListener = internalFrameListener,
            drawSize = drawSize,
            videoDecoderFactory = videoDecoderFactory,
            sync = sync
        ).apply {
            repeat = true
            listener = videoPlayerListener
            isPlaying = isMediaPlaying
        }
    }

    override val isEnded: Boolean get() {
        return currentPlayerState == PlayerState.FINISHED
    }

    override val isPlaying: Boolean get() {
        return isMediaPlaying
    }

    override fun pause() {
        // Repeated calls are no-ops. Video stops before music.
        if (!isMediaPlaying) return
        isMediaPlaying = false
        videoPlayer.isPlaying = isMediaPlaying
        musicPlayer.setPlaying(isMediaPlaying)
    }

    override fun play(repeat: Boolean) {
        // When already playing, the repeat argument is ignored. Music starts before video.
        if (isMediaPlaying) return
        isMediaPlaying = true
        videoPlayer.repeat = repeat
        musicPlayer.setPlaying(isMediaPlaying)
        videoPlayer.isPlaying = isMediaPlaying
    }

    override fun putVideoRanges(
        videoRanges: List<VideoRecordRange>,
        seekPosition: TimeBundle?
    ): List<LongRange> {
        // Each range is copied, so the stored list holds its own instances rather than the
        // caller's.
        val ranges = videoRanges.map { it.copy() }
        // If the video player reports nothing to change, no state is reset and the current
        // durations are returned.
        if (!videoPlayer.shouldSetRanges(ranges)) {
            return resultRangeDurations
        }

        this.videoRanges = ranges
        durationHelper.setVideoRanges(ranges)
        sync.resetVideo()
        videoAudios = getVideoAudioSources(ranges)
        updateMusicPlayerSources()
        // Called after the sync reset and the rebuilt sources, so the music follows the new
        // ranges.
        musicPlayer.seekTo()

        videoPlayer.setVideoRanges(
            ranges,
            seekPosition?.run {
                // Seek time is shifted by the range's playFromMs. Window 1 with playFromMs 1500
                // and time 200 seeks to 1700. An unknown window adds 0.
                val playFromMs = ranges.getOrNull(window)?.playFromMs ?: 0L
                copy(time = time + playFromMs.toInt())
            }
        )

        // Reapplies the play state once the video player has the new ranges.
        videoPlayer.isPlaying = isMediaPlaying
        musicPlayer.setPlaying(isMediaPlaying)

        return resultRangeDurations
    }

    override fun release(onReleased: () -> Unit) {
        // Pauses first, then releases music, then video. onReleased is passed only to the video
        // release.
        pause()
        musicPlayer.release()
        videoPlayer.release(onReleased)
    }

    override fun rewind() {
        seekTo(TimeBundle(0, 0))
    }

    override fun seekTo(timeBundle: TimeBundle) {
        // With no ranges this is a no-op. Otherwise timeBundle.window must be a valid index, or
        // the lookup below throws.
        if (videoRanges.isEmpty()) return
        // Both players are stopped during the seek and restarted after it, music before video.
        if (isMediaPlaying) {
            videoPlayer.isPlaying = false
            musicPlayer.setPlaying(false)
        }
        sync.resetVideo()
        musicPlayer.seekTo()
        videoPlayer.seekTo(timeBundle.window, videoRanges[timeBundle.window].playFromMs + timeBundle.time)
        if (isMediaPlaying) {
            musicPlayer.setPlaying(true)
            videoPlayer.isPlaying = true
        }
    }

    override fun setDrawSize(size: Size) {
        if (drawSize == size) return
        drawSize = size
        videoPlayer.drawSize = size
    }

    override fun setListener(listener: PlayerWrapper.Listener) {
        this.listener = listener
    }

    override fun setMusicEffects(effects: List<MusicEffect>) {
        // Replaces all music effects. The video-range audio is kept and merged again.
        musicEffects = effects.map(AVPlayerMusic.AudioSource.Companion::createFrom)
        updateMusicPlayerSources()
    }

    override fun setSpeed(speedEffects: Iterable<SpeedTimedEffect>) {
        // Copied into a list because updateVideoSpeed iterates it on every frame.
        this.speedEffects = speedEffects.toList()
        updateMusicSpeed()
        updateSyncSpeed()
        updateVideoSpeed()
    }

    override fun setSpeedEnabled(enabled: Boolean) {
        isSpeedEffectsEnabled = enabled
        updateMusicSpeed()
        updateSyncSpeed()
        updateVideoSpeed()
    }

    override fun setVideoVolume(volume: Float) {
        // Volume is stored in each built source, so all video audio sources are rebuilt.
        // Additional audio keeps its own volume.
        if (videoVolume == volume) return
        videoVolume = volume
        videoAudios = getVideoAudioSources(videoRanges)
        updateMusicPlayerSources()
    }
}
