/*
 * Applies one recording progress value to the camera screen. It redraws the last segment of the
 * progress bar, and in multi-clip mode it also shows the total duration including earlier clips.
 */
package app.camera

import app.binding.AbstractCameraRecordBinding
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.camera.main.recordProgressView
import app.upload3.state

suspend fun VECameraActivity.RecordProgressUpdater(position: Long) {
    val binding = getViewBinding() as AbstractCameraRecordBinding
    val progress = position.toInt()
    val progressView = binding.recordProgressView
    val segments = progressView.segments
    // The last segment always reflects the clip that is being recorded
    if (segments.isNotEmpty() && progress != 0) {
        segments[segments.lastIndex] = progressView.createSegment(progress)
        progressView.invalidate()
    }
    if (viewModel.isMultiClip.state.value && position != 0L) {
        // For example, 4000 ms of earlier clips plus position 1500 gives 5500 ms before
        // formatting.
        val previousDuration = viewModel.previousClipsDurationInMillis + position
        updateDurationText(kotlin.jvm.internal.m_2.v1(previousDuration))
    }
}
