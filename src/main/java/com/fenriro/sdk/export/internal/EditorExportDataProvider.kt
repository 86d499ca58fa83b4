/*
 * Turns an export task into the final export parameters, runs the exports in the background and
 * reports each result with metadata about it. requestExportAsync takes the base parameters from
 * ExportParamsProvider and replaces the effects with a watermarked set when the licence lacks the
 * export API. It then picks the output resolution and size, rescales some visual effects when the
 * task's video resolution differs, and passes the list to exportAsync. exportAsync calls
 * ExportManager once per parameter set. requestPreviewAsync returns the user's cover or builds one
 * from the first source frame, and requestStopExport forwards to ExportManager.
 */
package com.fenriro.sdk.export.internal

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Size
import com.fenriro.sdk.core.CoroutineDispatcherProvider
import com.fenriro.sdk.core.HardwareClassProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.data.FileMetadataRetriever
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.core.ext.getTitle
import com.fenriro.sdk.core.ext.toPx
import com.fenriro.sdk.export.data.ExportParams
import com.fenriro.sdk.export.data.ExportParamsProvider
import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.data.ExportResultData
import com.fenriro.sdk.export.data.ExportTaskParams
import com.fenriro.sdk.export.data.ExportedPreview
import com.fenriro.sdk.ve.data.ImageSaverHelper
import com.fenriro.sdk.ve.data.VideoInfo
import com.fenriro.sdk.ve.domain.infoSourceType
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.effects.watermark.BitmapWatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.ExpiredTokenWatermarkProvider
import com.fenriro.sdk.ve.effects.watermark.WatermarkAlignment
import com.fenriro.sdk.ve.ext.DurationHelper
import com.fenriro.sdk.ve.ext.VideoEditorLicenceUtils
import com.fenriro.sdk.ve.ext.withWatermark
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.CoverFrameExtractor
import com.fenriro.sdk.ve.render.IMaskRendererFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class EditorExportDataProvider(
        private val context: Context,
        private val imageSaverHelper: ImageSaverHelper,
        private val previewOffsetMs: Long,
        private val exportManager: ExportManager,
        private val maskRendererFactory: IMaskRendererFactory,
        private val videoDecoderFactory: VideoDecoderFactory,
        private val exportParamsProvider: ExportParamsProvider,
        private val mediaSizeResolver: MediaSizeResolver,
        private val hardwareClassProvider: HardwareClassProvider,
) : ExportDataProvider {

    /**
     * Work is started on the main dispatcher by default, but both async blocks here switch to the
     * IO dispatcher.
     */
    private val scope = CoroutineScope(CoroutineDispatcherProvider.main)

    /**
     * Parameter sets are exported one after another inside a single coroutine, so the Deferred
     * completes only after the last export finishes.
     */
    private fun exportAsync(
        exportParamsList: List<ExportParams>,
        progressListener: ExportProgressListener
    ): Deferred<List<ExportResultData>> = scope.async(CoroutineDispatcherProvider.IO) {

        exportParamsList.map { eparams ->

            val startExportTime = SystemClock.elapsedRealtimeNanos()
            // A failed export does not throw here; its duration below falls back to 0 ms and the
            // failure stays inside the stored result.
            val r = exportManager.export(context, eparams, progressListener)
            // The helper gets every range of this export so that each range's play window can be
            // placed on the timeline of the joined output.
            val durationHelper = DurationHelper()
            durationHelper.setVideoRanges(eparams.videoRangeList.data)
            // The measured task time covers the export call and the helper setup.
            val endExportTime = SystemClock.elapsedRealtimeNanos()

            val videoInfo = VideoInfo(
                exportTaskDurationMs = TimeUnit.NANOSECONDS.toMillis(endExportTime - startExportTime),
                exportedVideoDurationMs = r.getOrNull()?.durationMs ?: 0L,
                size = eparams.size,
                aspectRatio = eparams.aspectRatio.aspect,
                effects = eparams.effects,
                musicEffects = eparams.musicEffects,
                sources = eparams.videoRangeList.data.mapIndexed { index, value ->
                    VideoInfo.VideoInfoRange(
                        title = value.sourceUri.getTitle(context),
                        type = value.infoSourceType().name.lowercase(Locale.ENGLISH),
                        duration = value.durationMs,
                        // Count full position in the final video
                        startMs = durationHelper.getTotalPositionFromWindowPosition(
                            index,
                            value.playFromMs.toInt()
                        ),
                        endMs = durationHelper.getTotalPositionFromWindowPosition(
                            index,
                            value.playToMs.toInt()
                        )
                    )

                }
            )

            // The result is kept together with its metadata even when the export failed.
            ExportResultData(r, videoInfo)
        }
    }

    override fun requestExportAsync(
        params: ExportTaskParams,
        progressListener: ExportProgressListener
    ): Deferred<List<ExportResultData>> {

        // The provider may return several parameter sets, and each one is adjusted the same way.
        // When the export API is unsupported, effects of type 5 are removed before the
        // expired-token watermark is added.
        val mappedParams = exportParamsProvider.provideExportParams(
            params.effects,
            params.videoRanges,
            params.musicEffects,
            params.videoVolume
        ).map { param ->

            // Apply filled effects with timings on top of a source video
            val effects =
                    if (!VideoEditorLicenceUtils.supportsExportApi) {
                        //add watermark over effects
                        param.effects
                            .removeByType(5)
                            .withWatermark(
                                watermarkBuilder = BitmapWatermarkBuilder(ExpiredTokenWatermarkProvider(context)),
                                alignment = WatermarkAlignment.BottomRight(marginRightPx = 16.toPx)
                            )
                    } else {
                        // In this branch the result is the same Effects object the param holds, so
                        // the visual stack rewrite below changes the provider's object too.
                        param.effects
                    }

            // Each branch of the when assigns both values exactly once.
            val resolution: VideoResolution
            // This is a var because the Original branch may overwrite its default from inside the
            // use lambda.
            var croppedSize: Size

            when (val exportResolution = param.resolution) {
                is VideoResolution.Original -> {
                    // Original keeps the requested resolution and takes the output size from the
                    // first source file.
                    resolution = exportResolution
                    // The size stays 0x0 when no metadata can be read for the file.
                    croppedSize = Size(0, 0)
                    // first() throws NoSuchElementException if the param has no video ranges.
                    FileMetadataRetriever.getForUri(
                            context,
                            param.videoRangeList.data.first().sourceUri
                    )?.use {
                        // For rotated sources, width and height are swapped so that the size
                        // matches the displayed picture.
                        croppedSize = when (it.videoRotationDegrees) {
                            // For example, a stored 1920x1080 frame with rotation 90 gives
                            // Size(1080, 1920).
                            90, 270 -> Size(it.height, it.width)
                            else -> Size(it.width, it.height)
                        }
                    }
                }
                is VideoResolution.Exact -> {
                    // Both the resolution and the size go through the resolver, and the size also
                    // depends on the task aspect.
                    resolution = mediaSizeResolver.resolveResolution(exportResolution)
                    croppedSize = mediaSizeResolver.resolveSize(exportResolution, params.aspect)
                }
                is VideoResolution.Optimal -> {
                    // The device's hardware class supplies the resolution that is then resolved
                    // like an Exact one.
                    val optimalResolution = hardwareClassProvider.provideHardwareClass().optimalResolution
                    resolution = mediaSizeResolver.resolveResolution(optimalResolution)
                    croppedSize = mediaSizeResolver.resolveSize(optimalResolution, params.aspect)
                }
            }


            val videoResolution = params.videoResolution
            // Effects are rescaled only when the task carries a video resolution that differs from
            // the one this export uses.
            if (videoResolution != null && videoResolution != param.resolution) {
                // The factor compares the new output width with the old resolution; for example, a
                // width of 1080 over a size of 720 gives 1.5.
                val issueScaleFactor = croppedSize.width.toFloat() / videoResolution.size
                // A snapshot is taken so the stack can be cleared and refilled without iterating
                // over the list being changed; the effect order is kept.
                val effectStackCopy = effects.visualStack.toList()
                effects.visualStack.clear()
                effectStackCopy.forEach { visualTimedEffect ->
                    when (visualTimedEffect.drawable.type) {
                        // Only these four drawable types are rescaled, and the scaling is applied
                        // to the result of createCopy rather than to the original entry.
                        7,
                        2,
                        6,
                        10 -> {
                            //Scale entities forcibly
                            val copy = visualTimedEffect.createCopy()
                            copy.scaleRectParams(issueScaleFactor)
                            effects.visualStack.add(copy)
                        }
                        else -> {
                            // All other effects go back unchanged, in their original position.
                            effects.visualStack.add(visualTimedEffect)
                        }
                    }
                }
            }

            // Only these four fields are replaced; everything else comes from the provider's
            // param.
            param.copy(
                resolution = resolution, // change resolution based on params
                aspectRatio = params.aspect, // add aspect from task params
                effects = effects, // add effects
                size = croppedSize
            )
        }

        // The mapping above, including the metadata reads, runs on the caller's thread before the
        // background export starts.
        return exportAsync(mappedParams, progressListener)
    }

    override fun requestPreviewAsync(params: ExportTaskParams): Deferred<Result<ExportedPreview>> =
        scope.async(CoroutineDispatcherProvider.IO) {

            // This variable holds an ExportedPreview, or null when no cover could be obtained.
            var previewUri = when (params.coverUri) {
                // An empty cover URI means no cover was chosen by the user. A frame is then taken
                // from the first range at previewOffsetMs, with effects applied, and saved as an
                // image. The result is null if there are no ranges, the extraction returns null or
                // the save returns null.
                Uri.EMPTY -> {
                    // Generate preview frame
                    params.videoRanges.data.firstOrNull()?.let { data ->
                        CoverFrameExtractor.extractBitmap(
                            context,
                            maskRendererFactory,
                            videoDecoderFactory,
                            data.sourceUri,
                            params.effects,
                            previewOffsetMs,
                            params.coverFrameSize,
                            data.drawParams
                        )?.let { previewBitmap ->
                            imageSaverHelper.saveCoverPicture(previewBitmap)
                        }
                    }
                }
                else -> {
                    // Return user's picture
                    params.coverUri
                }
            }?.let {
                // Both the generated file and the user's URI end up in the same wrapper.
                ExportedPreview(
                    imageUri = it
                )
            }

            previewUri?.let {
                // The success value is the ExportedPreview; a null preview becomes a failure with
                // IllegalStateException.
                Result.success(previewUri)
            } ?: Result.failure(IllegalStateException("Could not load preview for export!"))
        }

    override fun requestStopExport() {
        // Only ExportManager is told to stop; the Deferred from requestExportAsync is not
        // cancelled here.
        exportManager.stopExport()
    }


}

/**
 * Scales the rect render params of the effect's drawable, if it has any.
 */
fun VisualTimedEffect.scaleRectParams(scale: Float): RectParams? {
    // When the drawable's provider is not RectParams, nothing is scaled and null is returned.
    val rectParams = drawable.renderParamsProvider as? RectParams
    rectParams?.scaleRectParams(scale)

    // The same RectParams instance is returned, already scaled in place.
    return rectParams
}

fun RectParams.scaleRectParams(scale: Float) {
    // The whole buffer is read, and the set call below needs at least 8 values.
    val capacity = renderParams.capacity()
    val array = FloatArray(capacity)
    renderParams.get(array)
    // Reading advances the buffer position, so it is reset so that later readers start from index
    // 0.
    renderParams.rewind()
    // Every value is multiplied, positions and sizes alike; for example, 100 at a scale of 1.5
    // becomes 150.
    val scaledData = array.map {
        it * scale
    }

    // Only the first eight scaled values are written back through set.
    val resultArray = FloatArray(scaledData.size)
    scaledData.forEachIndexed { index, value ->
        resultArray[index] = value.toFloat()
    }

    set(
        resultArray[0], resultArray[1],
        resultArray[2], resultArray[3],
        resultArray[4], resultArray[5],
        resultArray[6], resultArray[7],
    )
}
