/*
 * Runs the video export while showing a progress dialog, and closes it when the export ends.
 * initArguments fills in the view model's source file info and starts it, and initObservers then
 * watches export results before sending a StartExport built from the editor's effects, playlist,
 * sound and volumes. Shared flag isExportActive gates the handling: Progress sets it, the other
 * results act only while it is set, and onStop clears it. Every path out goes through exit, and a
 * successful export with videos also opens UploadActivity.
 */
package export2

import androidx.lifecycle.observe
import app.crashlytics.CrashReporter
import app.editor.EditorMainViewModel
import app.editor.dialog.BaseDialogFragment
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportStopReason
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import app.binding.ProgressExitBase
import app.signup.hide
import export.StartExport
import export.TrackingExportInfo
import export.TrackingExportIssue
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.main.UploadActivity
import java.util.Stack

class ExportDialogFragment : BaseDialogFragment<ProgressExitBase>() {
	companion object {
		private const val INITIAL_STATE = 0
	}

	override fun getLayoutId(): Int = R.layout.dialog_ve_export
	private val exportViewModel: ExportViewModel by viewModel { requireActivity() }
	private val editorViewModel: EditorMainViewModel by viewModel { requireActivity() }
	/**
	 * Counts calls to hideDialog: the third call sees 2, hides the exit button and moves the count
	 * to 3, so later calls never hide it again.
	 */
	private var visibleCount = INITIAL_STATE
	private val editorState get() = editorViewModel

	/**
	 * Touches outside do not cancel the dialog, so only the exit button or a result handler closes
	 * it.
	 */
	override val isCancelableOnTouchOutside = false

	override fun initViews() {
		binding!!.btnExit.onClick(listener = ::exit)
	}

	override fun initArguments() {
		// Any exception from building the file info or starting the view model is recorded and the
		// dialog closes.
		runCatching {
			// Set before any tracking intent is sent, because the view model skips its reports
			// while this is null.
			exportViewModel.sourceFileInfo = toFileInfo(exportViewModel.context, editorState.videoInfos)
			exportViewModel.start()
			if (editorState.videoInfos.isEmpty()) {
				CrashReporter.report("VideoEmptyIssue")
				exit()
			}
		}.onFailure { CrashReporter.recordError("CreateViewModelFailed", it) }.onFailure { exit() }
	}

	override fun initObservers() {
		exportViewModel.resultData.observe(viewLifecycleOwner) { result ->
			when {
				result is ExportResult.Progress -> {
					// Marks the export as running; the branches below ignore results that arrive
					// before this or after onStop.
					exportViewModel.isExportActive = true
				}
				result is ExportResult.Success -> {
					if (exportViewModel.isExportActive) {
						if (result.videoList.isEmpty()) {
							exportViewModel.sendIntent(
								TrackingExportIssue(
									name = "ExportEmpty",
									message = "Export success but empty video list!"
								)
							)
							// An empty list is reported, the flag is cleared and the dialog closes.
							exportViewModel.isExportActive = false
							exportViewModel.exportManager.stopExport(ExportStopReason.CANCEL)
							exit()
							return@observe
						}
						// Order: report the exported files, clear the flag, stop the manager,
						// dismiss, then open UploadActivity with the result list.
						exportViewModel.sendIntent(TrackingExportInfo(result.videoList))
						exportViewModel.isExportActive = false
						exportViewModel.exportManager.stopExport(ExportStopReason.CANCEL)
						exit()
						requireContext().navigation<UploadActivity>(args = { videos = result.videoList }, requireActivity = false)
					}
				}
				result is ExportResult.Error -> {
					if (exportViewModel.isExportActive) {
						val details = try {
							// Uses the error's message text, or the resource id as a string if the
							// lookup throws.
							requireContext().getString(result.type.messageResId)
						} catch (e: Exception) {
							result.type.messageResId.toString()
						}
						exportViewModel.sendIntent(
							TrackingExportIssue(
								name = result.type.name,
								message = details
							)
						)
						exit()
					}
				}
				result is ExportResult.Stopped -> {
					val reason = result.reason
					if (exportViewModel.isExportActive) {
						// Only an interrupt is reported; other stop reasons close the dialog
						// without a report.
						if (reason == ExportStopReason.INTERRUPT) {
							exportViewModel.sendIntent(
								TrackingExportIssue(
									name = "ExportedStoppedInterrupt",
									message = reason.name
								)
							)
						}
						exit()
					}
				}
				result is ExportResult.Inactive -> {
					if (exportViewModel.isExportActive) {
						exportViewModel.sendIntent(
							TrackingExportIssue(
								name = "ExportedInactive",
								message = "Unknown"
							)
						)
						exit()
					}
				}
			}
		}
		// Sent after the observer is attached, so the first results are not missed.
		exportViewModel.sendIntent(
			StartExport(
				visualEffects = Stack<VisualTimedEffect>().apply {
					addAll(editorState.timedEffects.filterIsInstance<VisualTimedEffect>())
					addAll(editorState.extraEffects.filterIsInstance<VisualTimedEffect>())
				},
				speedEffects = Stack<SpeedTimedEffect>().apply {
					addAll(editorState.timedEffects.filterIsInstance<SpeedTimedEffect>())
				},
				playlist = editorState.playlist,
				sound = editorState.sound.value,
				videoDuration = editorState.videoDuration,
				soundVolume = editorState.soundVolume.value,
				videoVolume = editorState.videoVolume.value,
				videoRatio = editorState.videoRatio,
			)
		)
	}

	override fun onStop() {
		// Cleared before the fragment stops, so results that arrive after leaving, such as a
		// Stopped, close nothing and send no report.
		exportViewModel.isExportActive = false
		super.onStop()
	}

	override fun hideDialog() {
		if (visibleCount == 2) {
			binding!!.btnExit.hide()
		}
		visibleCount++
	}

	/** Closes the export dialog, back to the editor. */
	private fun exit() {
		// Allows dismissal even after the state is saved, since results can arrive at any time.
		dismissAllowingStateLoss()
	}
}
