/*
 * Connects the dialog to the export engine. resultData re-posts each result from the export
 * manager, and processIntent handles three events. StartExport runs the exporter and forwards each
 * emission as an effect. TrackingExportInfo and TrackingExportIssue send crash reports that carry
 * the source file details. Both report paths skip when sourceFileInfo is null, so the dialog must
 * set it first.
 */
package export2

import android.content.Context
import android.util.Size
import androidx.core.net.toFile
import androidx.lifecycle.MediatorLiveData
import app.crashlytics.CrashReporter
import app.effects.ExportParams
import app.effects.VideoExporter
import app.viewmodel.BaseViewModel
import com.fenriro.sdk.export.data.ExportFlowManager
import com.fenriro.sdk.export.data.ExportResult
import export.ExportEvent
import export.StartExport
import export.TrackingExportInfo
import export.TrackingExportIssue
import io.ixteto.ui.ve.editor.export.model.FileInfo
import java.io.File
import kotlinx.coroutines.flow.onStart
import app.util2.launchInScope
import app.util2.launchInScopeFirst
import app.viewmodel.showError

internal class ExportViewModel(
	val context: Context,
	private val exportTracking: ExportTracking,
	val exportManager: ExportFlowManager,
	private val exportVideo: VideoExporter,
) : BaseViewModel<ExportEvent>() {

	var sourceFileInfo: FileInfo? = null
	var isPreparing = false
	var isExportActive = false

	/**
	 * postValue lets results come from any thread, but LiveData may merge values posted close
	 * together, so an observer may see only the latest.
	 */
	val resultData: MediatorLiveData<ExportResult> = MediatorLiveData<ExportResult>().apply {
		addSource(exportManager.resultData) { result ->
			postValue(result)
		}
	}

	override suspend fun processIntent(intent: ExportEvent) {
		when (intent) {
			is TrackingExportInfo -> {
				val list = intent.exportedVideo
				launchInScope {
					// A local copy gives the report one non-null value even if the property
					// changes.
					val sourceFileInfo = sourceFileInfo ?: return@launchInScope
					CrashReporter.report("VideoExportInfo") {
						putString("Source-FilePath", sourceFileInfo.filePath)
						putString("Source-FileDuration", sourceFileInfo.fileDuration)
						putString("Source-FileSize", sourceFileInfo.fileSize)
						putString("Source-TrimDuration", sourceFileInfo.trimDuration)

						list.forEachIndexed { index, videoInfo ->
							runCatching {
								putString("Exported-$index-FilePath", videoInfo.sourceUri.toString())
								putString("Exported-$index-FileDuration", "${videoInfo.durationMs}ms")
								// toFile throws unless the URI is a file URI; the fallback builds
								// a File from the path, and a null path skips this video.
								val file = try {
									videoInfo.sourceUri.toFile()
								} catch (e: Exception) {
									File(videoInfo.sourceUri.path ?: return@forEachIndexed)
								}
								videoInfo.sourceUri.path?.let {
									// Size in whole kilobytes, truncated: 1536 bytes gives 1.5,
									// written as "1Kb"; a file that does not exist gives "0Kb".
									val kb = if (file.exists()) file.length().toDouble() / 1024 else 0.0
									putString(
										"Exported-$index-FileSize",
										"${kb.toInt()}Kb"
									)
								}
							}
						}
					}
				}
			}
			is TrackingExportIssue -> {
				issueExportInfo(intent.name, intent.message)
			}
			is StartExport -> {
				launchInScopeFirst {
					exportVideo.export(
						params = ExportParams(
							exportFlowManager = exportManager,
							visualEffects = intent.visualEffects,
							speedEffects = intent.speedEffects,
							playlist = intent.playlist,
							coverFrameSize = Size(720, 1280),
							sound = intent.sound,
							videoDuration = intent.videoDuration,
							soundVolume = intent.soundVolume,
							videoVolume = intent.videoVolume,
							aspectRatio = intent.videoRatio.toAspectRatio(),
						)
					).onStart {
					}.onCatch(::showError).catchError().collect {
						// Each exporter emission reaches the UI as an effect; errors go to
						// showError.
						sendEffect(it)
					}
				}
			}
		}
	}

	private fun issueExportInfo(errorName: String, errorMessage: String) {
		launchInScope {
			when {
				sourceFileInfo == null -> {}
				else -> {
					CrashReporter.report("FenriroExportErrorIssue") {
						// Read again because the property can change; the fields are written only
						// if it is still set.
						sourceFileInfo?.let {
							putString("FileName", it.fileName)
							putString("FilePath", it.filePath)
							putString("FileDuration", it.fileDuration)
							putString("FileSize", it.fileSize)
							putBoolean("AllowedMediaLocation", it.allowedMediaLocation)
						}

						putString("ExportErrorName", errorName)
						putString("ExportErrorMessage", errorMessage)
					}
				}
			}
		}
	}
}
