package app.video

import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import base.TextBinder
import app.crashlytics.CrashReporter
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.di.modules.DomainModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import session.TokenHolder
import upload.ProgressRequestBody

class VideoUploadViewModel(
    private val veRepo: VideoSoundRepository,
    private val authLocalRepo: AuthLocalRepo,
) : TextBinder() {

    suspend fun uploadVideo(
        uploadParams: UploadParams,
        callbacks: UploadCallbacks,
    ) {
        // The file is not checked for existence here; a missing path surfaces as a failure from
        // the request body or the upload.
        val file = File(uploadParams.videoPath)
        val mediaType = "video/mp4".toMediaTypeOrNull()
        val sourceFile = file.asRequestBody(mediaType)
        // Wrapping the body lets onProgress see the bytes as they are written during the upload.
        val uploadVideoFile = ProgressRequestBody(sourceFile, callbacks.onProgress)
        val error = runCatching {
            // The launched IO job is not tied to this coroutine, so cancelling the caller does not
            // stop the upload. An exception thrown by the upload inside that job is passed to the
            // continuation, so the suspension resumes with it.
            val resultData = suspendCancellableCoroutine { continuation ->
                CoroutineScope(Dispatchers.IO).launch {
                    val result = runCatching {
                        veRepo.uploadVideoSource(uploadParams.videoFeedUploadUrl, uploadVideoFile)
                    }
                    continuation.resumeWith(result)
                }
            }
            // onSuccess runs inside runCatching, so an exception it throws is reported and passed
            // to onFailed like an upload error.
            callbacks.onSuccess(resultData)
        }.exceptionOrNull()

        if (error != null) {
            CrashReporter.report("UploadVideoSourceIssue") {
                putString("error", error.message.orEmpty())
                putString("videoUrl", uploadParams.videoFeedUploadUrl)
                // không gửi token thật lên Crashlytics, chỉ báo có hay không
                putString("Header: token", if (TokenHolder.getToken().isNullOrEmpty()) "" else "<redacted>")
                // The cast throws if the injected repo is not AuthLocalRepoImpl, and that
                // exception escapes the failure path.
                putString("Header: profile", (authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile().toString())
                DomainModule.getHeaders().forEach { putString("Header: ${it.first}", it.second) }
            }
            // The crash report is sent before onFailed, so a throwing onFailed still leaves the
            // report recorded.
            callbacks.onFailed(error)
        }
    }
}
