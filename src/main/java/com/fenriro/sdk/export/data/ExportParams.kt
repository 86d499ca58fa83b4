/*
 * Holds the settings for one video export: resolution, aspect ratio, effects, clip ranges,
 * destination, audio mix and an optional interactive preview. Builder gathers them through
 * chainable setters that each return the same builder, then build() turns them into an immutable
 * value. build() throws IllegalArgumentException when effects, videoRangeList, fileName or destDir
 * was never set; every other field falls back to a default.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.util.Size
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.processing.GifMaker
import java.io.File

/**
 * fileExt has no builder setter, so values built through Builder always carry ".mp4".
 */
data class ExportParams(
    val resolution: VideoResolution,
    val aspectRatio: AspectRatio,
    val effects: Effects,
    val videoRangeList: VideoRangeList,
    val debugEnabled: Boolean,
    val destDir: File,
    val fileExt: String = ".mp4",
    val fileName: String,
    val volumeVideo: Float,
    val musicEffects: List<MusicEffect>,
    val extraAudioFile: Uri,
    val interactivePreviewParams: GifMaker.Params?,
    val size: Size,
    val useHevcIfPossible: Boolean = true
) {

    /**
     * The nullable fields are the required ones that build() checks. The rest start with usable
     * defaults: Optimal resolution, debug off, full volume, no music, Uri.EMPTY, Size(0, 0) and
     * HEVC preferred.
     */
    data class Builder(
        private var resolution: VideoResolution = VideoResolution.Optimal,
        private var debugEnabled: Boolean = false,
        private var effects: Effects? = null,
        private var videoRangeList: VideoRangeList? = null,
        private var fileName: String? = null,
        private var destDir: File? = null,
        private var volumeVideo: Float = 1.0F,
        private var musicEffects: List<MusicEffect> = emptyList(),
        private var extraAudioFile: Uri = Uri.EMPTY,
        private var interactivePreviewParams: GifMaker.Params? = null,
        private var size: Size = Size(0, 0),
        private var useHevcIfPossible: Boolean = true
    ) {

        fun build(): ExportParams {
            // The aspect ratio is always AspectRatio(0.0) here, since the builder holds no
            // aspect-ratio state.
            val aspectRatio = AspectRatio(0.0)
            // Required fields are checked in argument order, so when several are missing the
            // exception names only the first one: effects, then videoRangeList (reported as
            // 'videoRanges'), then fileName, then destDir.
            return ExportParams(
                resolution = this.resolution,
                aspectRatio = aspectRatio,
                effects = this.effects ?: throw IllegalArgumentException("'effects' must be set!"),
                videoRangeList = this.videoRangeList
                    ?: throw IllegalArgumentException("'videoRanges' must be set!"),
                debugEnabled = this.debugEnabled,
                fileName = this.fileName
                    ?: throw IllegalArgumentException("'fileName' must be set!"),
                destDir = this.destDir ?: throw IllegalArgumentException("'destDir' must be set!"),
                volumeVideo = this.volumeVideo,
                musicEffects = this.musicEffects,
                extraAudioFile = this.extraAudioFile,
                interactivePreviewParams = this.interactivePreviewParams,
                size = this.size,
                useHevcIfPossible = this.useHevcIfPossible
            )
        }

        fun videoResolution(resolution: VideoResolution) = this.apply {
            this.resolution = resolution
        }

        fun volumeVideo(volumeAudio: Float) = this.apply {
            // The value is clamped into 0..1, so 1.5 is stored as 1.0 and -0.2 as 0.0.
            this.volumeVideo = volumeAudio.coerceIn(0f, 1f)
        }

        fun debugEnabled(debugEnabled: Boolean) = this.apply {
            this.debugEnabled = debugEnabled
        }

        fun effects(effects: Effects) = this.apply {
            this.effects = effects
        }

        fun videoRangeList(videoRangeList: VideoRangeList) = this.apply {
            this.videoRangeList = videoRangeList
        }

        fun fileName(fileName: String) = this.apply {
            this.fileName = fileName
        }

        fun destDir(destDir: File) = this.apply {
            this.destDir = destDir
        }

        fun musicEffects(musicEffects: List<MusicEffect>) = this.apply {
            this.musicEffects = musicEffects
        }

        fun extraAudioFile(extraAudioTrack: Uri) = this.apply {
            this.extraAudioFile = extraAudioTrack
        }

        /**
         * The parameter is non-null, so once a preview is set this builder cannot reset it to
         * null.
         */
        fun interactivePreview(params: GifMaker.Params) = this.apply {
            this.interactivePreviewParams = params
        }

        /**
         * The size is stored without checks, so the default 0x0 reaches ExportParams unchanged
         * unless this is called.
         */
        fun size(size: Size) = this.apply {
            this.size = size
        }

        fun useHevcIfPossible(flag: Boolean) = this.apply {
            this.useHevcIfPossible = flag
        }
    }
}
