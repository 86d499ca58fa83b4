/*
 * Runs one video export at a time as a coroutine and reports its state through notifications and a
 * LiveData of ExportResult. After a license check it requests a preview, then the video export
 * with progress callbacks. It then builds the extra-data bundle, writes the preview and metadata
 * files and publishes each video. The state moves from Inactive through Progress to Success, Error
 * or Stopped. parentJob tracks the running export; a new start cancels it, and stopExport cancels
 * it and also asks the provider to stop.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.core.CoroutineDispatcherProvider
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.export.internal.ExportDataProvider
import com.fenriro.sdk.export.utils.FileUtils
import com.fenriro.sdk.ve.analytics.EditorInternalAnalyticsEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Export flow manager which runs export in background and reports its state through notifications
 */
internal class BackgroundExportFlowManager(
    private val exportDataProvider: ExportDataProvider,
    private val exportSessionHelper: ExportSessionHelper = EmptyExportSessionHelper(),
    private val exportNotificationManager: ExportNotificationManager,
    private val exportDir: Uri,
    private val shouldClearSessionOnFinish: Boolean = false,
    private val publishManager: PublishManager,
    private val errorParser: ExportErrorParser,
    private val exportBundleProvider: ExportBundleProvider,
    private val eventConverter: InternalSdkAnalytics.InternalAnalyticsEventConverter,
) : ExportFlowManager {
    companion object {
        private const val TAG = "ExportFlowManager"
    }

    /**
     * Parent [Job] of all export tasks.
     * Cancelling this job will propagate the interrupt to all children tasks.
     */
    private var parentJob: Job? = null

    /**
     * Container which holds last state of export flow.
     */
    private val _resultData = MutableLiveData<ExportResult>(ExportResult.Inactive)

    /**
     * Work runs on the default dispatcher, so writes to _resultData switch to the main dispatcher
     * with withContext or go through postValue.
     */
    private var scope = CoroutineScope(CoroutineDispatcherProvider.default)

    override val provideExportInBackground: Boolean = true

    /**
     * Publicly available container with last state of export flow.
     */
    override val resultData: LiveData<ExportResult> get() {
        return _resultData
    }

    /**
     * Uses LiveData.value, so this must be called on the main thread.
     */
    override fun setInactive() {
        _resultData.value = ExportResult.Inactive
    }

    /**
     * The export only starts when the license callback reports true; otherwise the flow ends at
     * once with an INVALID_LICENSE error.
     */
    override fun startExport(exportTaskParams: ExportTaskParams) {
        FenriroLicenseManager.getLicenseState {
            if (it) {
                exportNotificationManager.showExportStartedNotification()
                // Cancels any export already running before a new one is launched, so an older run
                // cannot keep updating _resultData.
                parentJob?.cancel()
                parentJob = scope.launch {
                    withContext(CoroutineDispatcherProvider.main) {
                        // The first Progress state carries Uri.EMPTY because no preview exists
                        // yet.
                        _resultData.value = ExportResult.Progress(Uri.EMPTY)
                    }
                    exportTaskParams.doOnStart?.invoke()
                    // Clearing the callback means it fires at most once for this params object,
                    // even if the same params are passed to startExport again.
                    exportTaskParams.doOnStart = null

                    // First step is to export preview and waiting for result
                    val previewResult = exportDataProvider
                        .requestPreviewAsync(exportTaskParams)
                        .await()
                    // A failed preview ends the flow before any video export is requested; the
                    // failure notification is shown for this case.
                    if (previewResult.isFailure) {
                        exportNotificationManager.showFailedExportExportNotification()
                        withContext(CoroutineDispatcherProvider.main) {
                            _resultData.value = ExportResult.Error(ExportError.PREVIEW_ERROR)
                        }
                        // Cancels the job this block runs in, so later progress checks against
                        // parentJob see it as inactive.
                        parentJob?.cancel()
                        return@launch
                    }

                    // The failure case has already returned above, so this gives the preview
                    // value.
                    val preview = previewResult.getOrThrow()
                    // postValue is used because this code still runs on the default dispatcher.
                    _resultData.postValue(
                        ExportResult.Progress(
                            preview = preview.imageUri
                        )
                    )

                    // Second step is to export videos and waiting for result
                    val exportProgressListener = object : ExportProgressListener {
                        // Keeps the latest percentage and audio URI, so each emitted Progress
                        // state carries both. For example, onAudioEncoded(file) followed by
                        // onProgressChanged(40) emits Progress with that file's URI and 40.
                        var currentProgress = 0
                        var exportedAudioUri: Uri? = null

                        private fun notifyProgressResult() {
                            // These updates run on scope, not as children of parentJob, so this
                            // check is what drops callbacks that arrive after the export was
                            // cancelled or finished.
                            if (parentJob?.isActive == true) {
                                scope.launch(CoroutineDispatcherProvider.main) {
                                    _resultData.value = ExportResult.Progress(
                                        preview = previewResult.getOrThrow().imageUri,
                                        audioUri = exportedAudioUri,
                                        percentage = currentProgress
                                    )
                                }
                            }
                        }

                        override fun onProgressChanged(currentProgress: Int) {
                            this.currentProgress = currentProgress
                            notifyProgressResult()
                        }

                        override fun onAudioEncoded(file: File) {
                            exportedAudioUri = Uri.fromFile(file)
                            notifyProgressResult()
                        }
                    }
                    val videoExportResult = exportDataProvider
                        .requestExportAsync(exportTaskParams, exportProgressListener)
                        .await()

                    // Keeps one info entry per exported item, whether that item succeeded or
                    // failed. These entries feed the bundle and every ExportFinished analytics
                    // event.
                    val exportedInfo = videoExportResult.map { it.info }
                    // The bundle is built before the outcome is known, but only the Success branch
                    // uses it.
                    val exportBundle = exportBundleProvider.createBundleAsync(
                        externalExportInfo = exportTaskParams.additionalExportData,
                        exportedInfo = exportedInfo
                    ).await()

                    val result = videoExportResult
                        .map { it.result }
                        .transformExport(exportBundle, previewResult)

                    when (result) {
                        is ExportFlowState.Success -> {
                            val exportFinishedEvent =
                                EditorInternalAnalyticsEvent.ExportFinished(exportedInfo, true)

                            // File writing can still fail here, which turns a successful export
                            // into ExportResult.Error.
                            val exportResult = prepareExportResult(result, exportFinishedEvent)

                            if (exportResult is ExportResult.Success) {
                                // Each video is published only when the result files were written.
                                exportResult.videoList.forEach { exportedVideo ->
                                    publishManager.publish(exportedVideo)
                                }
                                exportNotificationManager.showSuccessfulExportNotification(
                                    exportResult
                                )
                                // Session data is cleared only on full success, and only when the
                                // manager was built with this flag set.
                                if (shouldClearSessionOnFinish) {
                                    exportSessionHelper.cleanSessionData()
                                }
                            } else if (exportResult is ExportResult.Error) {
                                exportNotificationManager.showFailedExportExportNotification()
                            } else {
                                exportResult.toString()
                            }
                            // The success flag follows the final result, so a failure in
                            // prepareExportResult is reported as false.
                            InternalSdkAnalytics.report(
                                EditorInternalAnalyticsEvent.ExportFinished(
                                    exportedInfo,
                                    exportResult is ExportResult.Success
                                )
                            )
                            // The final state is set last, after the notifications and analytics
                            // calls.
                            withContext(CoroutineDispatcherProvider.main) {
                                _resultData.value = exportResult
                            }
                        }

                        is ExportFlowState.Failure -> {
                            result.exportedTaskException
                            // A failure in the video step shows the same failed notification as a
                            // failed preview.
                            exportNotificationManager.showFailedExportExportNotification()
                            InternalSdkAnalytics.report(
                                EditorInternalAnalyticsEvent.ExportFinished(exportedInfo, false)
                            )
                            withContext(CoroutineDispatcherProvider.main) {
                                // errorParser maps the first failure's exception to an
                                // ExportError.
                                _resultData.value = ExportResult.Error(
                                    errorParser.parse(result.exportedTaskException)
                                )
                            }
                        }
                    }
                }
            } else {
                // No notification is shown and no job is launched in this case.
                _resultData.value = ExportResult.Error(ExportError.INVALID_LICENSE)
            }
        }
    }

    /**
     * The job is cancelled first, so listener callbacks stop passing the isActive check before
     * Stopped is posted.
     */
    override fun stopExport(reason: ExportStopReason) {
        parentJob?.cancel()
        // Cancelling the coroutine alone does not stop the provider's export, so the provider is
        // also asked to stop.
        exportDataProvider.requestStopExport()
        _resultData.postValue(ExportResult.Stopped(reason))
    }

    /**
     * Method to transform list of [Result] into either a [ExportFlowState.Success] or a [ExportFlowState.Failure]
     * This is a terminal operator which presume the provided [Result] to be the terminal state of an export flow.
     *
     * If list of [Result] is empty or contains any error, then the first error is returned,
     * or an [IllegalStateException] if no error is present.
     */
    private fun List<Result<Any>>.transformExport(
        exportBundle: Bundle,
        previewResult: Result<ExportedPreview>
    ): ExportFlowState {
        // For example, [success, failure(e1), failure(e2)] gives Failure(e1), and an empty list
        // gives Failure with the IllegalStateException.
        return if (isEmpty() || any { it.isFailure }) {
            ExportFlowState.Failure(
                mapNotNull { result ->
                    result.exceptionOrNull()
                }.firstOrNull() ?: IllegalStateException("No exception in export video and preview tasks!")
            )
        } else {
            // Each success value must be an ExportedVideo. Otherwise the cast throws
            // ClassCastException out of the coroutine instead of producing a Failure.
            ExportFlowState.Success(map { it.getOrThrow() as ExportedVideo }, exportBundle, previewResult.getOrThrow())
        }
    }

    /**
     * Copies the preview and writes the analytics metadata into exportDir. It then wraps these
     * with the videos and the bundle in ExportResult.Success.
     */
    private fun prepareExportResult(
        exportResult: ExportFlowState.Success,
        exportFinishedEvent: EditorInternalAnalyticsEvent.ExportFinished
    ): ExportResult {
        return try {
            // toFile only accepts file-scheme URIs and throws for other schemes. The catch below
            // turns that into EXPORT_RESULT_ERROR.
            val exportedDir = exportDir.toFile()
            if (!exportedDir.exists()) {
                exportedDir.mkdirs()
            }
            // The file names are fixed, so every export targets the same two paths inside
            // exportDir.
            val exportMetadata = File(exportedDir, "exported_meta.txt")
            val exportPreview = File(exportedDir, "exported_preview.png")
            val videoList = exportResult.videoList
            val copyPreview = FileUtils.saveFile(exportResult.preview.imageUri, exportPreview)
            // The event is turned into key-value data by eventConverter and then serialized as a
            // JSON text for the metadata file.
            val analyticsMetadata = JSONObject(eventConverter.convert(exportFinishedEvent)).toString()
            val analyticsMetadataFileUri =
                FileUtils.writeStringToFile(exportMetadata, analyticsMetadata)

            ExportResult.Success(
                videoList = videoList,
                preview = copyPreview,
                metaUri = analyticsMetadataFileUri,
                additionalExportData = exportResult.exportBundle
            )
        } catch (e: Exception) {
            // Any exception from the directory, copy or write steps becomes this single error
            // code, and the cause is not kept.
            ExportResult.Error(ExportError.EXPORT_RESULT_ERROR)
        }
    }

}
