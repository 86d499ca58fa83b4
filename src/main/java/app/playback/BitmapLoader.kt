package app.playback

import android.graphics.Bitmap
import androidx.viewpager2.widget.h_2
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class BitmapLoader : h_2<Task<*>, BitmapResult>() {

    override suspend fun k(flowCollector: FlowCollector<BitmapResult>, input: Task<*>) {
        // Only a failure listener is registered, so this resumes only on failure, with an empty
        // string.
        val bitmap = suspendCancellableCoroutine<Any> { continuation ->
            input.addOnFailureListener(TaskFailureListener(continuation))
        } as Bitmap?
        flowCollector.emit(BitmapResult(bitmap))
    }
}
