package app.playback

import android.graphics.Bitmap
import usecase.FlowUseCase
import photoeditor.PhotoEditorController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class BitmapLoader : FlowUseCase<PhotoEditorController, BitmapResult>() {

    override suspend fun execute(flowCollector: FlowCollector<BitmapResult>, input: PhotoEditorController) {
        // The editor hands its drawn layer to the listener; a failure resumes with an empty
        // string, which fails the cast, so the flow's catch step takes it.
        val bitmap = suspendCancellableCoroutine<Any> { continuation ->
            input.addFailureListener(TaskFailureListener(continuation))
        } as Bitmap?
        flowCollector.emit(BitmapResult(bitmap))
    }
}
