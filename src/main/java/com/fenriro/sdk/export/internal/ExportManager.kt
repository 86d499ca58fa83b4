package com.fenriro.sdk.export.internal

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.core.media.CodecConfiguration
import com.fenriro.sdk.core.media.DurationExtractor
import com.fenriro.sdk.export.data.ExportParams
import com.fenriro.sdk.export.data.ExportProgressListener
import com.fenriro.sdk.export.data.ExportedVideo
import com.fenriro.sdk.export.internal.exceptions.ExportDecodingException
import com.fenriro.sdk.export.internal.exceptions.ExportEncodingException
import com.fenriro.sdk.ve.ext.VideoEditorLicenceUtils
import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.GifMaker
import com.fenriro.sdk.ve.render.IMaskRendererFactory

/**
 * Manages exporting to file.
 */
internal class ExportManager(
    private val videoDecoderFactory: VideoDecoderFactory,
    private val maskFactory: IMaskRendererFactory,
    private val gifMaker: GifMaker,
    private val videoDurationExtractor: DurationExtractor
) {

    /**
     * Volatile so that stopExport() on another thread sees the current task.
     */
    @Volatile
    private var exportTask: ExportTask? = null

    init {
        // Read at construction so the export licence check runs before any export can start.
        VideoEditorLicenceUtils.supportsExportApi
    }

    /**
     * Only one task runs at a time; a new task waits for the previous one to finish.
     */
    private fun createNewTask(): ExportTask {
        // Wait for the previous task before starting a new one
        exportTask?.waitForFinish()
        exportTask = null
        return ExportTask().also {
            exportTask = it
        }
    }

    private fun exportInternal(
            context: Context,
            codecConfiguration: CodecConfiguration,
            exportParams: ExportParams,
            sourceUri: Uri,
            progressListener: ExportProgressListener,
            isFallback: Boolean
    ) {
        try {
            // The task builds its format from useHevcIfPossible, so the chosen configuration
            // reaches it through that flag, and a fallback retry encodes with BASELINE.
            createNewTask().execute(
                context,
                progressListener,
                videoDecoderFactory,
                maskFactory,
                sourceUri.toString(),
                exportParams.copy(useHevcIfPossible = codecConfiguration == CodecConfiguration.HEVC),
                format = null,
                isFallback
            )
        } catch (e: ExportDecodingException) {
            // A decoding failure is retried once with isFallback set; a second decoding failure
            // is rethrown.
            if (!isFallback) {
                exportInternal(
                    context,
                    codecConfiguration,
                    exportParams,
                    sourceUri,
                    progressListener,
                    isFallback = true
                )
            } else {
                throw e
            }
        } catch (e: ExportEncodingException) {
            // switch to the fallback codec configuration
            val newCodecConfiguration = CodecConfiguration.switchToFallback(codecConfiguration)
            // The identity check stops the recursion once switchToFallback returns the same
            // configuration, meaning there is nothing left to fall back to.
            if (newCodecConfiguration !== codecConfiguration) {
                // export using fallback configuration
                exportInternal(
                        context,
                        newCodecConfiguration,
                        exportParams,
                        sourceUri,
                        progressListener,
                        isFallback
                )
            } else {
                throw e
            }
        }
    }

    /**
     * Begins exporting. Exported video will be stored in file.
     *
     * @param params Destination file parameters.
     * @param listener The progress callback listener.
     *
     * @return [Result] containing exported video metadata or error
     */
    fun export(
            context: Context,
            params: ExportParams,
            listener: ExportProgressListener
    ): Result<ExportedVideo> {
        try {

            // exported video uri
            val sourceUri = Uri.parse(params.destDir.toString())
                .buildUpon()
                .appendPath("${params.fileName}${params.fileExt}")
                .build()

            // HEVC is only tried when the params allow it.
            val codecConfiguration = CodecConfiguration.findCodec(params.useHevcIfPossible)

            exportInternal(
                context,
                codecConfiguration,
                params,
                sourceUri,
                listener,
                isFallback = false
            )

            // exported gif uri
            val interactivePreviewParams = params.interactivePreviewParams

            val interactivePreviewUri = if (interactivePreviewParams != null) {
                // The preview is built from the exported file, so this has to run after
                // exportInternal returns.
                gifMaker.make(
                    srcVideoPath = sourceUri.toString(),
                    interactivePreviewParams
                )
                // Falls back to Uri.EMPTY when the preview file was not created.
                interactivePreviewParams.destFile
                    .takeIf { it.exists() }
                    ?.let { Uri.fromFile(it) }
                    ?: Uri.EMPTY
            } else {
                Uri.EMPTY
            }

            // exported video metadata
            val result = ExportedVideo(
                sourceUri = sourceUri,
                width = params.size.width,
                height = params.size.height,
                soundTrackUri = params.extraAudioFile,
                interactivePreviewUri = interactivePreviewUri,
                durationMs = videoDurationExtractor.extractDurationMilliSec(context, sourceUri)
            )

            // Success only means no exception escaped. Failures that exportInternal gave up on
            // are rethrown and do not reach this point.
            return Result.success(result)
        } catch (e: Exception) {
            // Any exception, from building the uri, making the preview or extracting the duration,
            // is returned as a failure and never thrown.
            return Result.failure(e)
        }
    }

    /**
     * Stop any export.
     */
    fun stopExport() {
        // Stops only the current task; does nothing when no task has been created.
        exportTask?.stop()
    }
}
