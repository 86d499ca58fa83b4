package app.video

import auth.AuthLocalRepo
import auth.AuthLocalRepoImpl
import base.TextBinder
import crash.CrashReporter
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.di.modules.DomainModule
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.RequestBody
import token.TokenHolder

class VideoThumbnailUploader(
    private val authLocalRepository: AuthLocalRepo,
    private val veRepository: VideoSoundRepository,
) : TextBinder() {

    suspend fun uploadThumbnail(
        thumbnailParams: ThumbnailParams,
        callbacks: ThumbnailCallbacks,
    ) {
        val error = runCatching {
            // The continuation resumes only if VideoUtil invokes the callback and the IO job
            // finishes normally. Cancelling the caller does not stop that job.
            val resultData = suspendCancellableCoroutine { continuation ->
                VideoUtil.testImageFilePerformanceB(thumbnailParams.bitmap) { imageFile: RequestBody ->
                    CoroutineScope(Dispatchers.IO).launch {
                        val result = veRepository.uploadVideoThumbnail(
                            thumbnailParams.thumbnailUploadUrl,
                            imageFile,
                        )
                        continuation.resume(result)
                    }
                }
            }
            // An exception from onSuccess is caught here and goes to the failure path below.
            callbacks.onSuccess(resultData)
        }.exceptionOrNull()

        // Neu loi thi
        // tra ve thong bao cho callback
        // report cho Crashlytic
        if (error != null) {
            CrashReporter.report("UploadThumbnailIssue") {
                putString("error", error.message.orEmpty())
                putString("thumbnailUrl", thumbnailParams.thumbnailUploadUrl)
                // không gửi token thật lên Crashlytics, chỉ báo có hay không
                putString("Header: token", if (TokenHolder.getToken().isNullOrEmpty()) "" else "<redacted>")
                // The cast throws if the repo is not AuthLocalRepoImpl, escaping before onFailed
                // is called.
                putString("Header: profile", (authLocalRepository as AuthLocalRepoImpl).getCachingMyProfile().toString())
                DomainModule.getHeaders().forEach { putString("Header: ${it.first}", it.second) }
            }
            callbacks.onFailed(error)
        }
    }
}
