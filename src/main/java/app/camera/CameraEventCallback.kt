/*
 * Receives camera SDK callbacks and turns them into state changes, UI events and background jobs
 * on the given CameraViewModel. A ready report starts one CombinedStateObserver job, and a
 * not-ready report cancels it. A finished recording gets a time-based id, is added to
 * recordedMedia and is passed to TakePhotoSuspend. A later screenshot is paired with
 * pendingVideoInfo, if set, and saved. Recording start and stop flip isRecording, launch the
 * timer, trim, reset and completion tasks, and send failures to handleError.
 */
package app.camera

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.entity.RecordedVideoInfo
import com.fenriro.sdk.manager.IEventCallback
import com.fenriro.sdk.types.Data
import events.RecordingStarted
import events.SetControlsVisible
import app.editor.action2.StartLoadVideoFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q9.CoroutineLauncher
import app.video2.toVideoInfo
import app.viewmodel.sendEvent

class CameraEventCallback(val viewModel: CameraViewModel) : IEventCallback {
    override fun onCameraStatus(ready: Boolean) {
        if (ready) {
            // Cancelling first means a repeated ready report does not leave a second observer job
            // running.
            viewModel.cameraStateJob?.cancel()
            viewModel.cameraStateJob = viewModel.viewModelScope.launch {
                CombinedStateObserver(viewModel)
            }
        } else {
            viewModel.cameraStateJob?.cancel()
            viewModel.cameraStateJob = null
        }
    }

    override fun onHQPhotoReady(bitmap: Bitmap) {

    }

    override fun onImageProcessed(bitmap: Bitmap) {

    }

    override fun onScreenshotReady(bitmap: Bitmap) {
        // With no pending video info the screenshot is dropped; pendingVideoInfo is cleared below
        // in both cases, so a later screenshot is never paired with the same video.
        viewModel.pendingVideoInfo?.let { videoInfo ->
            viewModel.sendEvent(StartLoadVideoFrame(videoInfo, Pair(videoInfo.id, bitmap)))

            CoroutineLauncher.launchJob(viewModel) {
                (SaveVideoInfo(viewModel, false, videoInfo, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        viewModel.pendingVideoInfo = null
    }

    override fun onVideoRecordingFinished(info: RecordedVideoInfo) {
        // The id is the current time in milliseconds as a decimal string, and recordedMedia tags
        // it with "video".
        val lastVideoInfo = info.toVideoInfo(System.currentTimeMillis().toString())
        viewModel.recordedMedia.add(Pair(lastVideoInfo.id, "video"))
        CoroutineLauncher.launchJob(viewModel) {
            (TakePhotoSuspend(viewModel, lastVideoInfo, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    override fun onVideoRecordingStatusChange(started: Boolean) {

        // An exception in either branch goes to handleError instead of propagating back to the SDK
        // caller.
        runCatching {
            if (started) {
                viewModel.startRecordingTime = System.currentTimeMillis()
                viewModel.isRecording.value = true
                CoroutineLauncher.launchTask(viewModel) {
                    (TrimDurationCheck(viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                viewModel.sendEvent(SetControlsVisible(false))
                viewModel.sendEvent(RecordingStarted)
                // Only the timer job's handle is stored, in progressJob; the trim check and the
                // stop tasks are launched without one.
                viewModel.progressJob = CoroutineLauncher.launchJob(viewModel) {
                    RecordingTimerLoop(viewModel).run()
                }
                viewModel.onRecordingStarted()
            } else {
                viewModel.isRecording.value = false
                // The duration is computed synchronously, before ResetRecordingState is launched,
                // so that job cannot run first.
                viewModel.recordedDuration.value = viewModel.calculateRecordedDuration()
                CoroutineLauncher.launchTask(viewModel) {
                    (ResetRecordingState(viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                CoroutineLauncher.launchTask(viewModel) {
                    CameraRecordingCompleteTask(viewModel).run()
                }
                viewModel.onRecordingStopped()
            }
        }.onFailure {
            viewModel.handleError(it)
        }
    }

    override fun onCameraOpenError(p0: Throwable) {
        viewModel.handleError(p0)
    }

    override fun onFrameRendered(data: Data, width: Int, height: Int) {

    }

}
