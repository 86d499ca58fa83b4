package app.upload3

import app.text.virtualSpace
import app.upload4.OnUploadSuccess
import app.video.VideoUploadParams2
import io.ixteto.core.data.model.BaseResult
import io.ixteto.util.extension.TagType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * The posted video's changes (text, hashtags, who sees it, the two switches) sent for the video
 * being modified; the same text rules as a new post. Nothing to upload: a success ends the post.
 */
class UploadFeedSettingsCoroutine(
    private val viewModel: UploadRepository,
    private val description: String,
    private val canSave: Boolean,
    private val canComment: Boolean,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val feed = viewModel.currentEntity() ?: return
        val params = VideoUploadParams2(
            content = virtualSpace.replace(description, ""),
            videoRunningTime = feed.videoRunningTime,
            feedId = feed.id,
            viewType = viewModel.accessType.value.code,
            sound = feed.sound,
            isAllowReply = canComment,
            isAllowSave = canSave,
            hashtagNameList = com.bumptech.glide.NavigationHelpers.findTags(description, TagType.HASH_TAG, true),
        )
        viewModel.modifyVideoUseCase.invoke(params)
            .catch { viewModel.handleUploadError(it) }
            .collect { result ->
                when (result) {
                    is BaseResult.Success -> viewModel.postingEventChannel.send(OnUploadSuccess.INSTANCE)
                    is BaseResult.Failure -> viewModel.handleUploadError(result.exception)
                    else -> Unit
                }
            }
    }
}
