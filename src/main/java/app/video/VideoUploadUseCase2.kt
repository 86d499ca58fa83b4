/*
 * Turns a VideoPostParams into an UploadVideoRequest, sends it through VideoSoundRepository and
 * emits the repository's result into the flow. The body z runs when the use case is invoked, and
 * upload is the entry that triggers that invocation. The duration is read from the video file
 * itself and clamped; the value carried in the params is only a fallback. On a failed upload,
 * diagnostic keys and a synthetic exception go to Crashlytics first, and the result is emitted
 * whether the upload succeeded or failed.
 */
package app.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.crashlytics.CrashReporter
import extensions.orZero
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.request.UploadSoundRequest
import io.ixteto.core.request.UploadVideoRequest
import io.ixteto.data.repo.video.VideoSoundRepository
import io.ixteto.di.modules.DomainModule
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import session.TokenHolder
import usecase.FlowUseCase

class VideoUploadUseCase2(
    val context: Context,
    private val veRepo : VideoSoundRepository,
    private val authLocalRepo: AuthLocalRepo
) : FlowUseCase<VideoPostParams, BaseResult<VideoFeedResponse>>() {
    override suspend fun FlowCollector<BaseResult<VideoFeedResponse>>.z(upload: VideoPostParams){
        // An empty tag list becomes null rather than an empty list, so the request carries no
        // tagging at all.
        val tags = upload.friendTags.takeIf { it.isNotEmpty() }?.map { it.nickname }
        val sound = upload.sound?.let { UploadSoundRequest(it.id, it.type) }
        val description = upload.content
        val viewType = upload.viewType
        val allowReply = upload.isAllowReply
        val allowDownload = upload.isAllowSave
        // Despite the name, this is the video path, and it is the URI the metadata retriever opens
        // below.
        val thumbnailUrl = upload.videoPath

        // 비디오 길이 조정
        val retriever = MediaMetadataRetriever()
        // Clamped to 3000–60000 ms: a 1500 ms clip is sent as "3000", 90000 as "60000", and
        // missing metadata (orZero gives 0) as "3000".
        val videoDuration = try {
            retriever.setDataSource(context, Uri.parse(thumbnailUrl))
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt().orZero()

            duration.coerceIn(3_000, 60_000).toString()
        } catch (e: IOException) {
            CrashReporter.logException("GetVideoDurationIssue", e)
            upload.videoDuration.coerceIn(3_000, 60_000).toString()
        } finally {
            // Runs on both the success and fallback paths, so the retriever is released before the
            // request is built.
            retriever.release()
        }
        val width = upload.thumbnail.width
        val height = upload.thumbnail.height
        val hashtags = upload.hashtagNameList

        // UPLOAD REQUEST
        val veRequest = UploadVideoRequest(
            type = "VIDEO",
            sound = sound,
            description = description,
            viewType = viewType,
            allowReply = allowReply,
            allowDownload = allowDownload,
            videoDuration = videoDuration,
            width = width,
            height = height,
            hashtags = hashtags,
            tagging = tags,
        )

        // UPLOAD THE VIDEO INFO
        val result = veRepo.uploadVideo(veRequest)
	    // Runs only when the upload fails; the crash report is written before the result is
	    // emitted.
	    result.doWhenFailureCoroutine { failure ->
            with(Firebase.crashlytics){
                setUserId(CrashReporter.userId.toString())
                setCustomKeys(
                    CustomKeysAndValues.Builder().apply {
                        putString("errorCode", failure.errorCode.orEmpty())
                        putString("errorMessage", failure.errorMessage.orEmpty())
                        putString("errorModel", failure.toString())
                        putString("apiRequest", veRequest.toString())
                        // The auth token itself is never written to crash reports
                        val token: String? = TokenHolder.getToken()
                        // Records only whether a token exists, never its value.
                        putString("Header: token", if (token.isNullOrEmpty()) "" else "<redacted>")
                        // Requires authLocalRepo to be an AuthLocalRepoImpl, because the cached
                        // profile is read through that cast.
                        putString("Header: profile", "${(authLocalRepo as AuthLocalRepoImpl).cachingMyProfile}")
                        DomainModule.getHeaders().forEach { (k, v) -> putString("Header: $k", v) }
                    }.build()
                )
                // The stack trace is replaced with one fixed frame, so the report shows that frame
                // instead of this call site.
                recordException(Throwable().apply { stackTrace =arrayOf(StackTraceElement("UploadVideoInfoIssue", "", "UploadVideoInfoIssue", 0))} )
            }
        }

        // SEND RESULT TO VIEW
        emit(result)
    }

    /** The flow of the post's result, the upload job's name for invoking this use case. */
    fun upload(params: VideoPostParams) = invoke(params)
}
