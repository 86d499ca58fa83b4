package app.playback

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
}
