/*
 * Runs one foreground export as a coroutine: after a license check it requests a preview, then the
 * video export with a progress listener, then an extras bundle, and folds the per-video results
 * into a success or failure state. Each step is published to resultData on the main dispatcher. On
 * success it writes a preview image and a JSON metadata file into exportDir, publishes every
 * video, optionally clears session data and reports analytics. parentJob holds the running export,
 * so a new startExport or stopExport cancels it, and setInactive resets the observed state.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.core.net.toFile
import com.fenriro.sdk.core.CoroutineDispatcherProvider
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.export.internal.ExportDataProvider
import com.fenriro.sdk.export.utils.FileUtils
import com.fenriro.sdk.ve.analytics.EditorInternalAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

internal class ForegroundExportFlowManager(
    private val exportDataProvider: ExportDataProvider,
    private val exportSessionHelper: ExportSessionHelper = EmptyExportSessionHelper(),
    private val exportDir: Uri,
    val shouldClearSessionOnFinish: Boolean = false,
    private val publishManager: PublishManager,
    private val errorParser: ExportErrorParser,
    private val exportBundleProvider: ExportBundleProvider,
    private val eventConverter: InternalSdkAnalytics.InternalAnalyticsEventConverter,
) : ExportFlowManager {

    override val provideExportInBackground: Boolean = false

    /**
     * Starts as Inactive so observers have a state before any export. Every write except the one
     * in stopExport uses setValue, which LiveData only accepts on the main thread.
     */
    private val _resultData = MutableLiveData<ExportResult>(ExportResult.Inactive)
    /**
     * The single export in flight; each startExport replaces it after cancelling the previous one.
     */
    private var parentJob: Job? = null

    /**
     * The scope itself is never cancelled here; only the child jobs launched in it are.
     */
    private var scope: CoroutineScope = CoroutineScope(CoroutineDispatcherProvider.default)

    override val resultData: LiveData<ExportResult>
        get() = _resultData

    override fun startExport(exportTaskParams: ExportTaskParams) {
        // The invalid-license branch calls setValue directly inside this callback, without
        // switching to the main dispatcher.
        FenriroLicenseManager.getLicenseState { isLicenseValid ->
            if (isLicenseValid) {
                // Cancels an earlier export so two runs never write results into the same LiveData
                // at once.
                parentJob?.cancel()
                parentJob = scope.launch {
                    withContext(CoroutineDispatcherProvider.main) {
                        // The first Progress carries Uri.EMPTY because no preview exists yet.
                        _resultData.setValue(ExportResult.Progress(Uri.EMPTY))
                    }
                    exportTaskParams.doOnStart?.invoke()
                    // Cleared after one call, so restarting with the same params object does not
                    // run the start hook again.
                    exportTaskParams.doOnStart = null

                    val previewResult = exportDataProvider.requestPreviewAsync(exportTaskParams).await()
                    // A failed preview ends the flow with PREVIEW_ERROR, and the video export is
                    // never requested.
                    if (previewResult.isFailure) {
                        withContext(CoroutineDispatcherProvider.main) {
                            _resultData.setValue(ExportResult.Error(ExportError.PREVIEW_ERROR))
                        }
                        parentJob?.cancel()
                        return@launch
                    }
                    withContext(CoroutineDispatcherProvider.main) {
                        _resultData.setValue(ExportResult.Progress(previewResult.getOrThrow().imageUri))
                    }

                    // Keeps the latest progress value and audio Uri, so every Progress it emits
                    // combines both with the preview image.
                    val exportListener = object : ExportProgressListener {
                        var currentProgress = 0
                        var exportedAudioUri: Uri? = null

                        override fun onAudioEncoded(file: File) {
                            exportedAudioUri = Uri.fromFile(file)
                            notifyProgressResult()
                        }

                        override fun onProgressChanged(currentProgress: Int) {
                            this.currentProgress = currentProgress
                            notifyProgressResult()
                        }

                        private fun notifyProgressResult() {
                            // Progress is dropped once the job is cancelled or finished, so late
                            // encoder callbacks cannot overwrite a Stopped, Error or Success
                            // result.
                            if (parentJob?.isActive == true) {
                                scope.launch(CoroutineDispatcherProvider.main) {
                                    _resultData.setValue(
                                        ExportResult.Progress(
                                            previewResult.getOrThrow().imageUri,
                                            exportedAudioUri,
                                            currentProgress
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Each entry pairs the exported video's info, used for the bundle and
                    // analytics, with its Result.
                    val exportList = exportDataProvider.requestExportAsync(exportTaskParams, exportListener).await()
                    val exportedVideoInfoList = exportList.map { it.info }
                    // The bundle is created asynchronously and awaited as an argument to
                    // transformExport.
                    val exportBundle = exportBundleProvider.createBundleAsync(
                        exportTaskParams.additionalExportData,
                        exportedVideoInfoList
                    )
                    val exportFlowState = transformExport(
                        exportList.map { it.result },
                        exportBundle.await(),
                        previewResult
                    )

                    if (exportFlowState is ExportFlowState.Success) {
                        // The event passed here always has exportSuccess = true. It is only
                        // written into the metadata file.
                        val exportResult = prepareExportResult(
                            exportFlowState = exportFlowState,
                            event = EditorInternalAnalyticsEvent.ExportFinished(
                                exportedVideoInfoList,
                                exportSuccess = true
                            )
                        )
                        // Videos are published only when the preview and metadata files were
                        // written, not when prepareExportResult returned an Error.
                        if (exportResult is ExportResult.Success) {
                            for (video in exportResult.videoList) {
                                publishManager.publish(video)
                            }
                        }

                        // If writing the result files fails, the session is kept and analytics
                        // reports the export as failed.
                        val isSuccess = exportResult is ExportResult.Success
                        if (isSuccess && shouldClearSessionOnFinish) {
                            exportSessionHelper.cleanSessionData()
                        }
                        InternalSdkAnalytics.report(EditorInternalAnalyticsEvent.ExportFinished(exportedVideoInfoList, isSuccess))
                        withContext(CoroutineDispatcherProvider.main) {
                            _resultData.setValue(exportResult)
                        }
                    } else if (exportFlowState is ExportFlowState.Failure) {
                        InternalSdkAnalytics.report(EditorInternalAnalyticsEvent.ExportFinished(exportedVideoInfoList, exportSuccess = false))
                        withContext(CoroutineDispatcherProvider.main) {
                            _resultData.setValue(ExportResult.Error(errorParser.parse(exportFlowState.exportedTaskException)))
                        }
                    }
                }
            } else {
                _resultData.setValue(ExportResult.Error(ExportError.INVALID_LICENSE))
            }
        }
    }

    override fun stopExport(reason: ExportStopReason) {
        // Cancels the job first so the listener stops posting progress. postValue is used because
        // this method may be called from any thread.
        parentJob?.cancel()
        exportDataProvider.requestStopExport()
        _resultData.postValue(ExportResult.Stopped(reason))
    }

    private fun prepareExportResult(
        exportFlowState: ExportFlowState.Success,
        event: EditorInternalAnalyticsEvent.ExportFinished
    ): ExportResult {
        return try {
            // toFile throws for a non-file Uri. The catch below turns that into
            // EXPORT_RESULT_ERROR.
            val dir = exportDir.toFile()
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Holds the JSON produced from the analytics event.
            val previewFile = File(dir, "exported_meta.txt")
            val imagesFile = File(dir, "exported_preview.png")

            // Any exception from copying the preview, converting the event or writing the file
            // yields EXPORT_RESULT_ERROR instead of Success.
            ExportResult.Success(
                exportFlowState.videoList,
                FileUtils.saveFile(exportFlowState.preview.imageUri, imagesFile),
                FileUtils.writeStringToFile(
                    previewFile,
                    JSONObject(eventConverter.convert(event)).toString()
                ),
                exportFlowState.exportBundle
            )
        } catch (e: Exception) {
            ExportResult.Error(ExportError.EXPORT_RESULT_ERROR)
        }
    }

    private fun transformExport(
        videoResult: List<Result<ExportedVideo>>,
        exportBundle: Bundle,
        previewResult: Result<ExportedPreview>,
    ): ExportFlowState {
        // Success requires at least one video and no failures. For example, [ok, ok] gives
        // Success, [ok, fail] gives Failure, and [] gives Failure. previewResult.getOrThrow cannot
        // throw here because a failed preview already returned earlier.
        return if (videoResult.isNotEmpty() && videoResult.none { it.isFailure }) {
            ExportFlowState.Success(
                videoList = videoResult.map { it.getOrThrow() },
                exportBundle = exportBundle,
                preview = previewResult.getOrThrow()
            )
        } else {
            // Uses the first failure in list order. An empty list has no exception, so it falls
            // back to an IllegalStateException.
            ExportFlowState.Failure(
                exportedTaskException = videoResult.mapNotNull { it.exceptionOrNull() }.firstOrNull()
                    ?: IllegalStateException("No exception in export video and preview tasks!")
            )
        }
    }

    override fun setInactive() {
        // Uses setValue, so callers must be on the main thread.
        _resultData.setValue(ExportResult.Inactive)
    }

    companion object {
        private const val TAG = "ExportFlowManager"
    }
}
