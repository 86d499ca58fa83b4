package app.playback

import android.graphics.Bitmap
import androidx.viewpager2.widget.h_2
import editor.ApplyCreatorsJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class BitmapLoader : h_2<ApplyCreatorsJob, BitmapResult>() {

    override suspend fun k(flowCollector: FlowCollector<BitmapResult>, input: ApplyCreatorsJob) {
        // Only a failure listener is registered, so this resumes only on failure, with an empty
        // string.
        val bitmap = suspendCancellableCoroutine<Any> { continuation ->
            input.addFailureListener(TaskFailureListener(continuation))
        } as Bitmap?
        flowCollector.emit(BitmapResult(bitmap))
    }
}
