/*
 * Builds the parameters for one export as a single-element list, and wipes the export directory on
 * every call. It reuses the caller's timeline, music and video volume, and adds a bottom-right
 * watermark with a 16.toPx right margin. It also sets a name from MediaFileNameHelper and turns
 * debug on.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import com.fenriro.sdk.core.ext.toPx
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.effects.watermark.WatermarkAlignment
import com.fenriro.sdk.ve.effects.watermark.WatermarkBuilder
import com.fenriro.sdk.ve.ext.withWatermark
import androidx.core.net.toFile

/**
 * Simple implementation of ExportParamsProvider. It generates a single export param.
 * Client may implement own ExportParamsProvider to cover complicated use cases.
 */
class SimpleExportParamsProvider(
        private val exportDir: Uri,
        private val mediaFileNameHelper: MediaFileNameHelper,
        private val watermarkBuilder: WatermarkBuilder
) : ExportParamsProvider {
    /**
     * Each call yields exactly one ExportParams, so one export request produces one output file in
     * destDir.
     */
    override fun provideExportParams(
            effects: Effects,
            videoRangeList: VideoRangeList,
            musicEffects: List<MusicEffect>,
            videoVolume: Float,
    ): List<ExportParams> {
        // Start from an empty export directory
        val destDir = exportDir.toFile().also {
            // Files from any earlier export in this directory are removed before it is re-created
            // empty.
            it.deleteRecursively()
            it.mkdirs()
        }

        // Builder fields left unset here, such as resolution and aspect ratio, are filled in later
        // by the caller.
        return listOf(
                ExportParams.Builder()
                        .effects(effects.withWatermark(watermarkBuilder, WatermarkAlignment.BottomRight(marginRightPx = 16.toPx)))
                        .fileName(mediaFileNameHelper.generateExportName())
                        .debugEnabled(true)
                        .videoRangeList(videoRangeList)
                        .destDir(destDir)
                        .musicEffects(musicEffects)
                        .volumeVideo(videoVolume)
                        .build()
        )

    }
}
