package app.camera

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The camera view model's flow steps and collectors under the names its jobs use.

/** The gallery thumbnail pipeline's start step (R8's group by [kind]; 2): nothing runs before. */
@Suppress("UNUSED_PARAMETER")
fun PipelineStepLambda(kind: Int): suspend FlowCollector<Any?>.() -> Unit = { }

/** The AR effect load's start step (R8's group by [kind]; 2): nothing runs before. */
@Suppress("UNUSED_PARAMETER")
fun <T> SoundTrackFlowStart(kind: Int, continuation: Any?): suspend FlowCollector<T>.() -> Unit = { }

/** The AR effect load's failure is logged (the camera's catch steps, ErrorHandler). */
@Suppress("UNCHECKED_CAST")
fun <T> SoundTrackFlowStep(continuation: Continuation<*>?, viewModel: CameraViewModel, kind: Int) =
    ErrorHandler(continuation, viewModel, kind) as suspend FlowCollector<T>.(Throwable) -> Unit

/**
 * The camera view model's collectors (R8's group by [kind]): 0 loads the AR effect's file into the
 * camera's effect player, 2 keeps the beauty effect and 3 the latest gallery picture for the gallery button
 * (StateFlowCollector's cases 2 and 3).
 */
class CameraViewModelCollector(private val viewModel: CameraViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (value as File?)?.let { file ->
                viewModel.getCameraManager()?.effectManager?.loadAsync(Uri.fromFile(file).toString())
            }
            else -> StateFlowCollector(viewModel, kind).emit(value)
        }
    }
}

/** The AR effect's file goes to the camera (CameraViewModelCollector's case 0). */
fun SoundTrackFlowCollector(viewModel: CameraViewModel, kind: Int) = CameraViewModelCollector(viewModel, kind)

/**
 * The recording's analytics in the order the recording-complete task copies them: the timer and
 * speed come before the AR effect's id.
 */
fun io.ixteto.data.model.AnalyticCamera.copy(
    gallery: String,
    reverse: String,
    soundId: Int?,
    timer: Int,
    speed: Float,
    aiId: String?,
    sec: Int,
    flash: String
) = copy(gallery = gallery, reverse = reverse, soundId = soundId, aiId = aiId, timer = timer, speed = speed, sec = sec, flash = flash)
