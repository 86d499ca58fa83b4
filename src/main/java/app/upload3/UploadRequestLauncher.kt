/*
 * Builds the post for the recorded video from the caption, tagged friends, cover, access type and
 * two switches, then runs the post-upload flow. UploadRequestLauncher lets a coroutine launcher
 * start it with those inputs. The flow first triggers UploadRefreshCoroutine, routes any error to
 * handleUploadError, and passes each emitted value to UploadErrorCollector.
 */
package app.upload3

import ui.ve.texteditor.IgnoreErrorHandler
import app.text.virtualSpace
import app.video.VideoPostParams
import io.ixteto.util.extension.TagType
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UploadRepository.launchUploadRequest(
    description: String,
    canSave: Boolean,
    canComment: Boolean,
) {
    // With no upload argument, nothing is posted and no event is sent.
    val params = uploadArgument() ?: return
    // Matches of virtualSpace are stripped from the stored content, but hashtags are still parsed
    // from the raw description.
    val sanitizedDescription = virtualSpace.replace(description) { "" }
    val taggedFriends = friendTags.value
    // A chosen cover wins; otherwise the video's first frame is sent.
    val coverImageBitmap = coverImage.value
        ?: firstFrame.value

    val videoParams = VideoPostParams(
        content = sanitizedDescription,
        friendTags = taggedFriends,
        thumbnail = coverImageBitmap,
        videoPath = params.videoPath,
        videoDuration = params.videoRunningTime,
        viewType = accessType.value.code,
        sound = params.sound,
        isAllowSave = canSave,
        isAllowReply = canComment,
        hashtagNameList = com.bumptech.glide.NavigationHelpers.findTags(description, TagType.HASH_TAG, true)
    )

    val uploadFlow = postUploadUseCase.upload(videoParams).onStart(UploadRefreshCoroutine(this, null) as suspend FlowCollector<*>.() -> Unit)
    // The catch step ends the flow after the first upstream error; values emitted before it are
    // still collected.
    val stateFlow = uploadFlow.catch { handleUploadError(it) }
    stateFlow.onCompletion { }.collect(UploadErrorCollector(this, this))
}

/** The upload request as the package's Java coroutines launch it (the post's text, its two switches). */
class UploadRequestLauncher(
    private val viewModel: UploadRepository,
    private val description: String,
    private val canSave: Boolean,
    private val canComment: Boolean,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.launchUploadRequest(description, canSave, canComment)
}
