/*
 * Uploads a thumbnail bitmap to a given URL and reports the outcome through callbacks rather than
 * a return value. invoke writes the bitmap to a file and wraps it with the onProgress callback. It
 * then runs the repository upload in a coroutine on Dispatchers.IO and suspends until that upload
 * finishes. On success it calls onSuccess with the result; on any failure it records a Crashlytics
 * event and calls onFailed. uploadThumbnail only forwards to invoke.
 */
package app.video

import android.content.Context
import app.prefs2.AuthLocalRepo
import base.TextBinder
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.crashlytics.CrashReporter
import io.ixteto.data.repo.video.VideoSoundRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import upload.ProgressRequestBody
import util.convertBitmapToFile

class VideoThumbnailUploader(
    private val context: Context,
    private val veRepo: VideoSoundRepository,
    private val authLocalRepo: AuthLocalRepo,
) : TextBinder() {
    suspend operator fun invoke(
        params: ThumbnailParams,
        callbacks: ThumbnailCallbacks,
    ) {
        val fileThumbnail: File = context.convertBitmapToFile(params.bitmap)
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBodyThumbnail = fileThumbnail.asRequestBody(mediaType)
        val progressRequestBody =
            ProgressRequestBody(requestBodyThumbnail, callbacks.onProgress)
        runCatching {
            // The inner runCatching turns an upload exception into a failed Result, so resumeWith
            // rethrows it here and the outer runCatching catches it.
            val result = suspendCancellableCoroutine { continuation ->
                CoroutineScope(Dispatchers.IO).launch {
                    continuation.resumeWith(
                        runCatching { veRepo.uploadVideoThumbnail(params.thumbnailUploadUrl, progressRequestBody) }
                    )
                }
            }
            // An exception thrown by onSuccess itself is also caught and takes the failure path
            // below.
            callbacks.onSuccess.invoke(result)
        }.onFailure { throwable ->
            val tag = "UploadVideoThumbnailIssue"
            val crashlytics = Firebase.crashlytics
            crashlytics.setUserId(CrashReporter.userId.toString())
            val builder = CustomKeysAndValues.Builder()
            builder.putString("error", throwable.toString())
            // The error text travels as a custom key, since the recorded throwable carries only
            // the tag.
            crashlytics.setCustomKeys(builder.build())
            // report an exception whose only stack frame is the tag
            val issue = Throwable()
            issue.stackTrace = arrayOf(StackTraceElement(tag, "", tag, 0))
            crashlytics.recordException(issue)
            // onFailed gets the original throwable, not the one sent to Crashlytics.
            callbacks.onFailed.invoke(throwable)
        }
    }

    /** The upload job's name for [invoke]. */
    suspend fun uploadThumbnail(params: ThumbnailParams, callbacks: ThumbnailCallbacks) = invoke(params, callbacks)
}
