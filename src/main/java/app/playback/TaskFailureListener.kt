package app.playback

import android.graphics.Bitmap
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import app.crashlytics.CrashReporter

class TaskFailureListener(private val continuation: CancellableContinuation<Any>) : OnFailureListener {

    /**
     * Reports the failure, then resumes with an empty string rather than throwing, so the waiting
     * coroutine continues.
     */
    override fun onFailure(e: Exception) {
        CrashReporter.report("FirebaseErrorIssue", e)
        continuation.resume("", null)
    }

    /** The photo editor's drawn layer: the waiting coroutine goes on with it. */
    fun onSuccess(bitmap: Bitmap) {
        continuation.resume(bitmap, null)
    }
}
