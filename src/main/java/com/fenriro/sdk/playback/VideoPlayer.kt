package com.fenriro.sdk.playback

import android.graphics.Bitmap
import android.util.Size
import android.view.SurfaceHolder
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * Contract for a player that renders VideoRecordRange lists as one composition onto a
 * SurfaceHolder; instances are pooled and reused by VideoPlayerProvider.
 */
interface VideoPlayer {

    /**
     * All callbacks have empty default bodies, so implementers override only what they need.
     */
    interface MaskEffectsListener {
        fun onEffectInitialActivationStart(path: String) {}
        fun onEffectInitialActivationDone(path: String) {}
    }

    interface Callback {
        /**
         * Receives per-range durations after ranges are set; list element type is LongRange.
         */
        fun onRangeDurationsMsUpdated(durationsMs: List<LongRange>) {}

        /**
         * Interface for callbacks about playback position.
         */
        fun onVideoPositionChanged(position: Int) {}

        fun onViewportChanged(viewport: GlViewport) {}

        fun onPlayStateChanged(state: PlayerState) {}

        fun onVideoPlaybackError(error: PlaybackError) {}

        fun onScreenshotTaken(bmp: Bitmap) {}
    }

    /**
     * Sets a callback which will receive events about video playback.
     */
    fun setCallback(callback: Callback?)

    /**
     * Set [SurfaceHolder]. Must be set for at least one time before start to play video.
     */
    fun setSurfaceHolder(holder: SurfaceHolder)

    /**
     * Clear [SurfaceHolder].
     * In order to release video player resources correctly, you should clear the [SurfaceHolder]
     *  passed to the [setSurfaceHolder] method.
     */
    fun clearSurfaceHolder(holder: SurfaceHolder)

    /**
     * Release resources. Call after [clearSurfaceHolder].
     */
    fun release(force: Boolean = false)

    /**
     * Start or restart playback.
     */
    fun play(resume: Boolean)

    /**
     * Pause playback.
     */
    fun pause()

    /**
     * Pass [Effects] to the VE import pipeline.
     * To remove all applied effects, pass Effects() without params.
     */
    fun setEffects(value: Effects)

    /**
     * Pass a list of [MusicEffect] to the VE import pipeline.
     */
    fun setMusicEffects(value: List<MusicEffect>)

    /**
     * Playback volume; the range accepted is up to the implementation.
     */
    fun setVolume(value: Float)

    /**
     * Set fixed video size if necessary.
     */
    fun setVideoSize(size: Size)

    /**
     * Set scale type to center (fit, but keep the aspect ratio), fit the video to screen (keeping aspect ratio), or
     * fit the video to screen ignoring aspect ratio.
     */
    fun setScaleType(scaleType: PlayerScaleType)

    /**
     * Set list of {@link VideoRecordRange} for merged playback as a single composition.
     * This method can be set immediately when a new {@link SurfaceHolder} is set.
     * @param ranges - list of ranges with start time and duration: ms
     */
    fun setVideoRanges(
        ranges: List<VideoRecordRange>,
        videoSize: Int = -1,
    )

    /**
     * Set listener for callbacks related to mask effects initialization
     */
    fun setMaskEffectsListener(listener: MaskEffectsListener?)

    /**
     * Check whether player is playing.
     */
    fun isPlaying(): Boolean

    /**
     * Check whether [prepare] was called.
     */
    fun isPrepared(): Boolean

    /**
     * Returns a success flag; VideoPlayerProvider calls this only when isPrepared() is false and
     * calls setVideoSize otherwise.
     */
    fun prepare(size: Size): Boolean

    /**
     * Call takeScreenshot() only in play or pause states.
     */
    fun takeScreenshot()

    /**
     * Seek to position at the recorded video.
     * @param position - full recorded video position at millis
     */
    fun seekTo(position: Int)

    /**
     * Toggles object effects without removing them from the applied Effects.
     */
    fun enableObjectEffects(enabled: Boolean)

    /**
     * Toggles speed effects without removing them from the applied Effects.
     */
    fun enableSpeedEffects(enabled: Boolean)

    /*
    By default, set LUT intensity applied to all "before" LUTs.
    Do nothing if called w/o LUT effect applied.
     */
    fun setLutIntensity(value: Float)
}
